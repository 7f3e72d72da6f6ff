// Stand-in for the AMap search SDK (not served): the web service base URL (a host setting) and its GET-JSON call over OkHttp.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();

    private final OkHttpClient client = new OkHttpClient();
    private volatile String apiUrl;

    /** What a search hears back, on the main thread: the answer, or null on any failure. */
    public interface JsonCallback {
        void onJson(JSONObject json);
    }

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    /** Host setting: base URL of the web service, e.g. "http://127.0.0.1:8080". */
    public void setApiUrl(String baseUrl) {
        apiUrl = baseUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /** GETs {apiUrl}{path}?name=value&... (UTF-8 encoded) in the background and hands the JSON answer to the callback. */
    public void getJson(String path, String[] namesAndValues, final JsonCallback callback) {
        String base = apiUrl;
        HttpUrl url = base == null ? null : HttpUrl.parse(stripSlash(base) + path);
        if (url == null) {
            deliver(callback, null);
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            String value = namesAndValues[i + 1];
            builder.addQueryParameter(namesAndValues[i], value == null ? "" : value);
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        json = new JSONObject(response.body().string());
                    }
                } catch (Exception ignored) {
                    json = null;
                } finally {
                    response.close();
                }
                deliver(callback, json);
            }
        });
    }

    private void deliver(final JsonCallback callback, final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onJson(json);
            }
        });
    }

    private static String stripSlash(String base) {
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
