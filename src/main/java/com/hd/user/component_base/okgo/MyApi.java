package com.hd.user.component_base.okgo;

import android.util.Base64;

import com.hd.user.R;
import com.hd.user.base.App;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's cipher: each response is {"body": Base64(AES/CBC/PKCS5(envelope JSON))}. Key and
 * IV are the settings api_aes_key and api_aes_iv.
 */
public class MyApi {
    private static final MyApi INSTANCE = new MyApi();

    public static MyApi getInstance() {
        return INSTANCE;
    }

    public String aesDecrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(App.getInstance().getString(R.string.api_aes_key).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(App.getInstance().getString(R.string.api_aes_iv).getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
