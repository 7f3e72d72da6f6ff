package com.hd.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.base.App;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * Robolectric host: the real App, with ARouter's static state cleared after each test.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
