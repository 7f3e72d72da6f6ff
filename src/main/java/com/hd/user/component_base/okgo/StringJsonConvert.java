package com.hd.user.component_base.okgo;

import com.hd.user.component_base.network.convert.JsonConvert;

/**
 * Reads the decrypted envelope as a JSON string.
 */
public class StringJsonConvert extends JsonConvert<String> {
    public StringJsonConvert() {
        super(String.class);
    }
}
