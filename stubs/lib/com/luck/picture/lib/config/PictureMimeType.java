// Stand-in for PictureSelector 2.x PictureMimeType (not usable as served): the gallery filters.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    // Images and videos.
    public static int ofAll() {
        return 0;
    }

    // Images only.
    public static int ofImage() {
        return 1;
    }
}
