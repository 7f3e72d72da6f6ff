// Stand-in for OkServer 2.x DownloadTask (not served): downloads one URL on a background thread via OkHttp.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * Writes the request's response into the app's files/download folder, keeping progress up to date
 * and calling the registered listeners on the main thread. A paused task resumes with a Range
 * request when the partial file is intact and the server answers 206; otherwise it starts over.
 */
public class DownloadTask {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "OkDownload");
        thread.setDaemon(true);
        return thread;
    });
    private static final long PROGRESS_INTERVAL_NANOS = 300_000_000L;

    public Progress progress;

    private final Request<?, ?> request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    /** Bumped by pause, restart and remove; a worker or callback of an older generation is stale. */
    private int generation;
    private okhttp3.Call rawCall;

    public DownloadTask(String tag, Request<?, ?> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    /** Tasks are kept in memory by OkDownload.request already; nothing more to store. */
    public DownloadTask save() {
        return this;
    }

    /** Adds the listener, replacing one registered earlier with an equal tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Queues the download unless it is already waiting or loading. */
    public void start() {
        int gen;
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            if (progress.status == Progress.FINISH) {
                progress.currentSize = 0;
            }
            gen = ++generation;
            progress.status = Progress.WAITING;
            progress.exception = null;
        }
        deliver(gen, listener -> listener.onStart(progress));
        deliver(gen, listener -> listener.onProgress(progress));
        EXECUTOR.execute(() -> download(gen));
    }

    /** Stops the transfer; the partial file is kept for a later start(). */
    public void pause() {
        int gen;
        synchronized (this) {
            if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
                return;
            }
            gen = stop();
            progress.status = Progress.PAUSE;
        }
        deliver(gen, listener -> listener.onProgress(progress));
    }

    /** Stops any transfer, deletes the file and downloads from the beginning. */
    public void restart() {
        synchronized (this) {
            stop();
            if (progress.filePath != null) {
                new File(progress.filePath).delete();
            }
            progress.currentSize = 0;
            progress.totalSize = -1;
            progress.fraction = 0;
            progress.status = Progress.NONE;
        }
        start();
    }

    /** Stops any transfer and tells the listeners once, then drops them. Called by OkDownload. */
    public void remove() {
        // The downloaded file is always kept here; OkServer's DownloadTask also offers
        // remove(true), which deletes it.
        int gen;
        synchronized (this) {
            gen = stop();
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.PAUSE;
            }
        }
        deliver(gen, listener -> listener.onRemove(progress));
        synchronized (listeners) {
            listeners.clear();
        }
    }

    private int stop() {
        if (rawCall != null) {
            rawCall.cancel();
            rawCall = null;
        }
        return ++generation;
    }

    private void download(int gen) {
        try {
            okhttp3.Request base = request.generateRequest();
            // The file always goes to the app's files/download folder, named from fileName or the
            // URL alone; OkServer's DownloadTask also accepts a folder and can take the name from
            // the Content-Disposition header.
            String name = progress.fileName != null && !progress.fileName.isEmpty()
                    ? progress.fileName : FileConvert.fileNameOf(base.url());
            File file = new File(FileConvert.downloadFolder(), name);
            long resumeFrom = 0;
            okhttp3.Call call;
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                progress.filePath = file.getAbsolutePath();
                okhttp3.Request.Builder builder = base.newBuilder();
                if (progress.currentSize > 0 && file.length() == progress.currentSize) {
                    resumeFrom = progress.currentSize;
                    builder.header("Range", "bytes=" + resumeFrom + "-");
                }
                call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
                rawCall = call;
            }
            try (okhttp3.Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + progress.url);
                }
                boolean append = resumeFrom > 0 && response.code() == 206;
                long length = body.contentLength();
                synchronized (this) {
                    if (gen != generation) {
                        return;
                    }
                    progress.currentSize = append ? resumeFrom : 0;
                    progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
                    progress.status = Progress.LOADING;
                    updateFraction();
                }
                deliver(gen, listener -> listener.onProgress(progress));
                long lastDelivery = System.nanoTime();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        synchronized (this) {
                            if (gen != generation) {
                                return;
                            }
                            progress.currentSize += count;
                            updateFraction();
                        }
                        if (System.nanoTime() - lastDelivery >= PROGRESS_INTERVAL_NANOS) {
                            lastDelivery = System.nanoTime();
                            deliver(gen, listener -> listener.onProgress(progress));
                        }
                    }
                }
            }
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                rawCall = null;
                progress.totalSize = progress.currentSize;
                progress.fraction = 1f;
                progress.status = Progress.FINISH;
            }
            deliver(gen, listener -> listener.onProgress(progress));
            deliver(gen, listener -> listener.onFinish(file, progress));
        } catch (Exception e) {
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                rawCall = null;
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            deliver(gen, listener -> listener.onProgress(progress));
            deliver(gen, listener -> listener.onError(progress));
        }
    }

    private void updateFraction() {
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
    }

    /** Posts the callback to the listeners registered now; dropped if the generation moved on. */
    private void deliver(int gen, Callback callback) {
        List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        mainHandler.post(() -> {
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
            }
            for (DownloadListener listener : targets) {
                callback.call(listener);
            }
        });
    }

    private interface Callback {
        void call(DownloadListener listener);
    }
}
