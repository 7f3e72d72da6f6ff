package com.hd.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.hd.user.base.App;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.util.ClickUtils;

import org.robolectric.TestLifecycleApplication;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric host: the real App, with ARouter's static state, the device's position and payment
 * app, and the process's own cleared after each test.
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
        AMapLocationClient.clearDevicePosition();
        PayTask.setCashier(null);
        endProcess();
    }

    /**
     * Forgets what lives only while the app's process does: the home tab's one instance, the last
     * click, and ButterKnife's click debounce, whose re-enabling a test may end before.
     */
    static void endProcess() {
        try {
            Field home = HomeFragment.class.getDeclaredField("homeFragment");
            home.setAccessible(true);
            home.set(null, null);
            Field click = ClickUtils.class.getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.set(null, 0L);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
