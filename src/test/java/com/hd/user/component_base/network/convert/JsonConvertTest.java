package com.hd.user.component_base.network.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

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

import standin.server.Envelope;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    private static String sealed(String json) {
        return new Envelope(RuntimeEnvironment.getApplication().getString(R.string.api_aes_key),
                RuntimeEnvironment.getApplication().getString(R.string.api_aes_iv)).seal(json);
    }

    @Test
    public void decryptsTheBodyIntoTheTypedEnvelope() throws Throwable {
        String json = "{\"result_code\":\"0000\",\"result_info\":\"成功\",\"result_data\":{\"title\":\"邀请\"}}";
        BaseResponse<ShareBean> r = new JsonConvert<BaseResponse<ShareBean>>() {
        }.convertResponse(response(sealed(json)));
        assertEquals("0000", r.getResult_code());
        assertEquals("邀请", r.getResult_data().getTitle());
        assertEquals(json, new StringJsonConvert() {
        }.convertResponse(response(sealed(json))));
    }

    @Test
    public void aBodyNotSealedWithTheKeyFails() {
        String foreign = new Envelope("0123456789abcdef", "0123456789abcdef").seal("{\"result_code\":\"0000\"}");
        assertThrows(Exception.class, () -> new StringJsonConvert().convertResponse(response(foreign)));
    }
}
