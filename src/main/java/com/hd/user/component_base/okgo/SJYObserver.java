package com.hd.user.component_base.okgo;

import com.hd.user.component_base.util.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer with no screen attached: onNext goes to onSuccess, errors are logged.
 */
public abstract class SJYObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {
    }
}
