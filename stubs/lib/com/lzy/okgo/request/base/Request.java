// Stand-in for OkGo 3.x request.base.Request (not served): chainable request builder over OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Collects URL, headers, parameters and the converter; subclasses decide where the parameters go.
 * Every setter returns the concrete request type R.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    /** Parameter name to its values, in insertion order. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.DEFAULT;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    /** Sets the header, replacing any earlier value of the same name. */
    public R headers(String name, String value) {
        headers.set(name, value);
        return self();
    }

    /** Replaces earlier values of key unless isReplace is given as false, which adds a value. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return self();
        }
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        if (replace) {
            values.clear();
        }
        values.add(value);
        return self();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<>(this));
    }

    public String getUrl() {
        return url;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** Builds the OkHttp request with this request's headers, parameters and body. */
    public abstract okhttp3.Request generateRequest();

    /** Parses url; throws IllegalArgumentException for a malformed one. */
    protected HttpUrl httpUrl() {
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        return HttpUrl.get(url);
    }

    protected okhttp3.Request.Builder builder(HttpUrl httpUrl) {
        return new okhttp3.Request.Builder().url(httpUrl).headers(headers.build());
    }
}
