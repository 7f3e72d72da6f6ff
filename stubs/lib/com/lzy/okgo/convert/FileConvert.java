// Stand-in for OkGo 3.x FileConvert (not served): saves the response body under files/download.
package com.lzy.okgo.convert;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Writes the body to the app's files/download folder; the file is named after the URL's last
 * path segment.
 */
public class FileConvert implements Converter<File> {

    @Override
    public File convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response has no body");
        }
        File file = new File(downloadFolder(), fileNameOf(response.request().url()));
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(body.source());
        } finally {
            body.close();
        }
        return file;
    }

    /** files/download of the application given to OkGo.init, created when missing. */
    public static File downloadFolder() throws IOException {
        if (OkGo.getInstance().getContext() == null) {
            throw new IllegalStateException("OkGo.getInstance().init(app) was not called");
        }
        File dir = new File(OkGo.getInstance().getContext().getFilesDir(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    /** The last non-empty path segment of the URL, or "download" when there is none. */
    public static String fileNameOf(okhttp3.HttpUrl url) {
        java.util.List<String> segments = url.pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) {
                return segments.get(i);
            }
        }
        return "download";
    }
}
