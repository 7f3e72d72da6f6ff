// Stand-in for OkGo 3.x BitmapConvert (not served): decodes the response body with BitmapFactory.
package com.lzy.okgo.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class BitmapConvert implements Converter<Bitmap> {

    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response has no body");
        }
        try (InputStream in = body.byteStream()) {
            // Full-size decode; OkGo's BitmapConvert can also scale to a maximum size.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Response body is not a decodable image");
            }
            return bitmap;
        }
    }
}
