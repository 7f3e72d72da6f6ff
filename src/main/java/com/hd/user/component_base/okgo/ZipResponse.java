package com.hd.user.component_base.okgo;

/**
 * The pair of results of two zipped requests.
 */
public class ZipResponse<T, R> {
    public final T first;
    public final R second;

    public ZipResponse(T first, R second) {
        this.first = first;
        this.second = second;
    }
}
