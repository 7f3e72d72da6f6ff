// Stand-in for UMeng share/sign-in (not served): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends SharedMedia {

    public UMWeb(String url) {
        super(url);
    }
}
