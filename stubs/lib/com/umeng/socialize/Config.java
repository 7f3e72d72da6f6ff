// Stand-in for UMeng share/sign-in (not served): which WeChat mini-program build a share opens.
package com.umeng.socialize;

public class Config {

    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;

    private static int miniType = MINI_RELEASE;

    public static void setMiniTest() {
        miniType = MINI_TEST;
    }

    public static void setMiniPreView() {
        miniType = MINI_PREVIEW;
    }

    /** The mini-program build chosen last (MINI_RELEASE until one of the setters is called). */
    public static int getMiniType() {
        return miniType;
    }
}
