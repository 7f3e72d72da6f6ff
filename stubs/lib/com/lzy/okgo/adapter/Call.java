// Stand-in for OkGo 3.x Call (not served): runs one request synchronously on OkHttp and converts it.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

/**
 * One execution of a request. Failures (bad URL, transport, non-2xx status, converter) come back
 * as an error Response rather than as a thrown exception.
 */
public class Call<T> {

    private final Request<T, ?> request;
    private okhttp3.Call rawCall;
    private boolean canceled;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    public Request<T, ?> getRequest() {
        return request;
    }

    public Response<T> execute() {
        okhttp3.Response raw = null;
        try {
            Converter<T> converter = request.getConverter();
            if (converter == null) {
                throw new IllegalStateException("No converter set for " + request.getUrl());
            }
            okhttp3.Call call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
            synchronized (this) {
                rawCall = call;
                if (canceled) {
                    call.cancel();
                }
            }
            raw = call.execute();
            if (!raw.isSuccessful()) {
                throw new IOException("HTTP " + raw.code() + " " + raw.message() + " for " + request.getUrl());
            }
            return Response.success(converter.convertResponse(raw), raw);
        } catch (Throwable e) {
            return Response.error(e, raw);
        } finally {
            if (raw != null) {
                raw.close();
            }
        }
    }

    /** Stops a running or future execute(); that execute() then returns an error Response. */
    public synchronized void cancel() {
        canceled = true;
        if (rawCall != null) {
            rawCall.cancel();
        }
    }
}
