// Stand-in for UMeng share/sign-in (not served): the platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
