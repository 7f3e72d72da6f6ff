// Stand-in for OkRx2 ObservableResponse (not served): an RxJava 2 Observable of the wrapped response.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * The call runs when subscribed, on the subscribing thread; a successful response is emitted once
 * followed by completion, a failed one ends in onError with its exception.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(Call<T> prepared) {
        return Observable.create(emitter -> {
            // A fresh Call per subscription, so that resubscribing runs the request again.
            Call<T> call = new Call<>(prepared.getRequest());
            emitter.setCancellable(call::cancel);
            Response<T> response = call.execute();
            if (emitter.isDisposed()) {
                return;
            }
            if (response.isSuccessful()) {
                emitter.onNext(response);
                emitter.onComplete();
            } else {
                emitter.tryOnError(response.getException());
            }
        });
    }
}
