package com.hd.user.component_base.okgo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The pretty-printing Gson that Convert.formatJson writes with.
 */
public class JsonConvertor {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Gson getInstance() {
        return GSON;
    }
}
