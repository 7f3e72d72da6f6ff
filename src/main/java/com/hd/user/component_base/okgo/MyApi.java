package com.hd.user.component_base.okgo;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.hd.user.R;
import com.hd.user.base.App;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol: a request is one JSON object naming its service, with the signed-in user's uid and
 * access_token; each response is {"body": Base64(AES/CBC/PKCS5(envelope JSON))}. Key and IV are
 * the settings api_aes_key and api_aes_iv. Files are uploaded as multipart forms.
 */
public class MyApi {
    private static final MyApi INSTANCE = new MyApi();

    public static MyApi getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a service call; the observer gets the envelope.
     *
     * @param keyValues the service's parameters as name, value, name, value…
     */
    public void post(Observer<BaseResponse> observer, String service, String... keyValues) {
        HttpApi.getObservable(request(service, keyValues), BaseResponse.class).subscribe(observer);
    }

    /**
     * Uploads a file to HttpApi.BASEURLUPDATA; that answer comes as a plain envelope whose
     * result_data is an UploadEntity.
     */
    public void upload(Observer<BaseResponse> observer, File file) {
        OkGo.<BaseResponse>post(HttpApi.BASEURLUPDATA)
                .params("uid", App.getModel().getUid())
                .params("access_token", App.getModel().getAccess_token())
                .params("file", file)
                .converter(response -> Convert.fromJson(response.body().charStream(), BaseResponse.class))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private String request(String service, String... keyValues) {
        JsonObject json = new JsonObject();
        json.addProperty("service", service);
        json.addProperty("uid", App.getModel().getUid());
        json.addProperty("access_token", App.getModel().getAccess_token());
        for (int i = 0; i < keyValues.length; i += 2) {
            json.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return json.toString();
    }

    public String aesDecrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(App.getInstance().getString(R.string.api_aes_key).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(App.getInstance().getString(R.string.api_aes_iv).getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
