// Stand-in for PictureSelector 2.x PictureSelectionModel (not usable as served): picker options; only the mime filter is used.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public final class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    // The stand-in picker neither takes photos, compresses nor crops, and always returns one item,
    // so these options are accepted and ignored.
    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelector.EXTRA_MIME_TYPE, mimeType);
        activity.startActivityForResult(intent, requestCode);
    }
}
