// Stand-in for OkGo 3.x CacheMode (not served): every mode goes to the network only.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
