/*
 * Exercises the converters that turn an HTTP body into objects. Each body is sealed with Envelope
 * using the AES key and IV from the app's string resources, wrapped in a 200 OkHttp Response, then
 * fed to JsonConvert or StringJsonConvert. The cases are a typed BaseResponse, status fields
 * beside the sealed part, an explicit Type for an array of lists, and a body sealed with another
 * key.
 */
package com.hd.user.component_base.network.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.reflect.TypeToken;
import com.hd.user.R;
import com.hd.user.bean.ShareBean;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.StringJsonConvert;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.Envelope;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * Builds a minimal Response with no network involved; only the body reaches the converters.
     */
    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    /**
     * Uses the key and IV from the app's string resources, so the converters can open what this
     * seals.
     */
    private static String sealed(String json) {
        return new Envelope(RuntimeEnvironment.getApplication().getString(R.string.api_aes_key),
                RuntimeEnvironment.getApplication().getString(R.string.api_aes_iv)).seal(json);
    }

    @Test
    public void decryptsTheBodyIntoTheTypedEnvelope() throws Throwable {
        String json = "{\"result_code\":\"0000\",\"result_info\":\"成功\",\"result_data\":{\"title\":\"邀请\"}}";
        // The empty anonymous body fixes the type argument in the class's generic superclass, so
        // no Type is passed here, unlike the array case below.
        BaseResponse<ShareBean> r = new JsonConvert<BaseResponse<ShareBean>>() {
        }.convertResponse(response(sealed(json)));
        assertEquals("0000", r.getResult_code());
        assertEquals("邀请", r.getResult_data().getTitle());
        assertEquals(json, new StringJsonConvert() {
        }.convertResponse(response(sealed(json))));
    }

    @Test
    public void fieldsBesideTheBodyAreSkipped() throws Throwable {
        String json = "{\"result_code\":\"0000\",\"result_info\":\"成功\",\"result_data\":{\"title\":\"邀请\"}}";
        // substring(1) drops the sealed text's opening brace so the status fields can be spliced
        // in front. For example, "{…}" becomes {"code":200,"msg":{"text":"ok"},…}. This relies on
        // seal returning a JSON object.
        String withStatus = "{\"code\":200,\"msg\":{\"text\":\"ok\"}," + sealed(json).substring(1);
        assertEquals("邀请", new JsonConvert<BaseResponse<ShareBean>>() {
        }.convertResponse(response(withStatus)).getResult_data().getTitle());
        assertEquals(json, new StringJsonConvert().convertResponse(response(withStatus)));
        // Here the target Type is handed to the constructor instead of being fixed by an anonymous
        // subclass.
        List<String>[] lists = new JsonConvert<List<String>[]>(new TypeToken<List<String>[]>() {
        }.getType()).convertResponse(response("{\"code\":200," + sealed("[[\"a\"]]").substring(1)));
        assertEquals("a", lists[0].get(0));
    }

    @Test
    public void aBodyNotSealedWithTheKeyFails() {
        // The same kind of sealing with a different key and IV, so opening it with the app's key
        // must throw; any exception type passes.
        String foreign = new Envelope("0123456789abcdef", "0123456789abcdef").seal("{\"result_code\":\"0000\"}");
        assertThrows(Exception.class, () -> new StringJsonConvert().convertResponse(response(foreign)));
    }
}
