// Part of the stand-in server (the app's backend can't be had): the protocol's response wrapping.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps an envelope {"result_code", "result_info", "result_data"} as {"body": Base64(AES/CBC(json))}.
 */
public class Envelope {
    private final String key;
    private final String iv;

    public Envelope(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String seal(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            JsonObject out = new JsonObject();
            out.addProperty("body", Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
            return new Gson().toJson(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
