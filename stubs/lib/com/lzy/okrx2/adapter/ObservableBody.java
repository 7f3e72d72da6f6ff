// Stand-in for OkRx2 ObservableBody (not served): an RxJava 2 Observable of the converted body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import io.reactivex.Observable;

/** Like ObservableResponse, but emits the body; a null body ends in onError. */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call) {
        return new ObservableResponse<T>().adapt(call).map(response -> {
            T body = response.body();
            if (body == null) {
                throw new NullPointerException("Converter returned null for " + call.getRequest().getUrl());
            }
            return body;
        });
    }
}
