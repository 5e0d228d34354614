package com.brinevio.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * Sets up what the whole app uses (the router, utilcode, the HTTP client), then hands over to the
 * module application.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }

    public abstract void moduleAppOnCreate(Application application);

    public abstract void moduleAppTerminate();
}
