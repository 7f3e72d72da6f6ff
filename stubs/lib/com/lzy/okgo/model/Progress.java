// Stand-in for OkGo 3.x model.Progress (not served): state of one download task.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    /** Requested file name; null means the URL's last path segment. */
    public String fileName;
    public String filePath;
    /** Bytes expected in all, -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    /** 0..1; stays 0 while totalSize is unknown. */
    public float fraction;
    public int status = NONE;
    public Serializable extra1;
    /** The failure behind status ERROR. */
    public Throwable exception;
}
