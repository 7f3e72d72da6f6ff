package com.hd.user.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;

/**
 * The application: starts the router and the HTTP client, and holds the stored user state.
 */
public class App extends Application {
    private static App instance;
    private static final AppModel model = new AppModel();

    public static App getInstance() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        OkGo.getInstance().init(this);
    }
}
