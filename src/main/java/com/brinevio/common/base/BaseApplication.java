/*
 * Initialises app-wide libraries in a fixed order when the process starts. It begins with utilcode
 * and ARouter, then sets up the shared HTTP client and its common error handler, and ends with the
 * LoadSir page states and the default pull-to-refresh header. Subclasses must implement the two
 * abstract module hooks.
 */
package com.brinevio.common.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.brinevio.common.basemvp.status.PageStates;
import com.brinevio.common.widget.MainRefreshHeader;
import com.brinevio.net.http.Interceptor.HttpLoggingInterceptor2;
import com.brinevio.net.http.Interceptor.RefreshTokenInterceptor;
import com.brinevio.net.http.Interceptor.ResponseCodeCallback;
import com.brinevio.net.http.Interceptor.ResponseInterceptor;
import com.brinevio.net.http.Interceptor.SignInterceptor;
import com.brinevio.net.http.http.CommonLogicHandler;
import com.brinevio.net.http.http.Http;
import com.brinevio.net.http.manager.ApiConstants;
import com.brinevio.net.http.manager.HostType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.Collections;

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
        // The client of Http.create (login, user, phone binding); its business errors are toasted.
        Http.init(ApiConstants.getHost(HostType.BOBOGOU),
                Arrays.asList(new SignInterceptor(), new RefreshTokenInterceptor(), new ResponseInterceptor(new ResponseCodeCallback())),
                Collections.singletonList(HttpLoggingInterceptor2.getLoggingInterceptor()));
        Http.setCommonLogicErrorHandler(new CommonLogicHandler());
        // The LoadSir states must exist before any page calls PageStates.register; the
        // application's onCreate runs before any activity is created, so this holds for every
        // screen.
        PageStates.init();
        // This is a static default, so every SmartRefreshLayout created afterwards, including
        // those of the base list screens, gets a MainRefreshHeader unless it sets its own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MainRefreshHeader(context);
            }
        });
    }

    public abstract void moduleAppOnCreate(Application application);

    public abstract void moduleAppTerminate();
}
