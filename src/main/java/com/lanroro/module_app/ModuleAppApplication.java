/*
 * Application entry for this module: onCreate and onTerminate each run the base class first, then
 * hand off to the module hooks, which are empty here.
 */
package com.lanroro.module_app;

import android.app.Application;

import com.brinevio.common.base.BaseApplication;

public class ModuleAppApplication extends BaseApplication {
    public void onCreate() {
        super.onCreate();
        moduleAppOnCreate(this);
    }

    @Override
    public void moduleAppOnCreate(Application application) {

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        moduleAppTerminate();
    }

    @Override
    public void moduleAppTerminate() {
    }
}
