// Stand-in for OkServer 2.x OkDownload (not served): in-memory registry of download tasks.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.util.HashMap;
import java.util.Map;

/** Tasks live in memory only, keyed by tag; nothing survives a process restart. */
public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> tasks = new HashMap<>();

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** Creates a task for the request's URL and registers it under tag, replacing an older one. */
    public static <T> DownloadTask request(String tag, Request<T, ? extends Request> request) {
        DownloadTask task = new DownloadTask(tag, request);
        DownloadTask old;
        synchronized (INSTANCE.tasks) {
            old = INSTANCE.tasks.put(tag, task);
        }
        if (old != null) {
            old.remove();
        }
        return task;
    }

    /** The task registered under tag, or null. */
    public DownloadTask getTask(String tag) {
        synchronized (tasks) {
            return tasks.get(tag);
        }
    }

    /** Stops the task and forgets it; a downloaded file is kept. */
    public void removeTask(String tag) {
        DownloadTask task;
        synchronized (tasks) {
            task = tasks.remove(tag);
        }
        if (task != null) {
            task.remove();
        }
    }
}
