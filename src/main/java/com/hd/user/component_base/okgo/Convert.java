/*
 * Static JSON helpers backed by a single shared Gson with default settings. The fromJson and
 * toJson overloads delegate straight to it. The two formatJson methods parse the input into a
 * JsonElement tree and hand that tree to JsonConvertor's instance to produce the output text.
 */
package com.hd.user.component_base.okgo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * GsonHolder is initialized by the JVM on first access, so the Gson is built lazily and only
     * once. A Gson instance can be shared across threads.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    //将一个json字符串经过gson转成对象
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    //将一个json字符串经过gson转成对象
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    //将一个reader经过gson转成对象
    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    //将一个reader经过gson转成对象
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    //将一个reader经过gson转成对象
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);

    }

    //将一个object经过gson转成string
    public static String toJson(Object src) {
        return create().toJson(src);
    }

    //将一个带类型的object经过gson转成string
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    //将一个string经过gson转成美化的string
    public static String formatJson(String json) {
        try {
            JsonElement jsonElement = new JsonParser().parse(json);
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception e) {
            // Any parse or output failure returns the input text unchanged.
            return json;
        }
    }

    //将一个object经过gson转成美化的string
    public static String formatJson(Object src) {
        try {
            JsonElement jsonElement = new JsonParser().parse(toJson(src));
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception e) {
            // Here a failure returns the exception message instead of the input, so the caller
            // receives error text as the result.
            return e.getMessage();
        }
    }

    private static class GsonHolder {
        private static Gson gson = new GsonBuilder()
                .create();
    }
}
