// Stand-in for UMeng share/sign-in (not served): a WeChat mini-program page to share; the URL is the fallback web page.
package com.umeng.socialize.media;

public class UMMin extends SharedMedia {

    private String path;
    private String userName;

    public UMMin(String webUrl) {
        super(webUrl);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
