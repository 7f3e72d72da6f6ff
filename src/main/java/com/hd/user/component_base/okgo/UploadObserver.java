package com.hd.user.component_base.okgo;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.util.UploadEntity;

/**
 * The observer of an upload that always ends in onUploaded or onUploadError, even after a refusal
 * that only shows its message.
 */
public abstract class UploadObserver extends BaseObserver<BaseResponse, UploadEntity> {
    private boolean answered;

    public UploadObserver(BaseContract.BaseView view) {
        super(view, UploadEntity.class, false);
    }

    protected abstract void onUploaded(UploadEntity entity);

    protected abstract void onUploadError();

    @Override
    protected void onSuccess(UploadEntity t) {
        answered = true;
        onUploaded(t);
    }

    @Override
    protected void onFailed(String message) {
        answered = true;
        onUploadError();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (!answered) onUploadError();
    }
}
