/*
 * Launch screen that decides where the app opens. If the stored isAgreePrivacy value is missing or
 * "YES", it shows a privacy dialog; agreeing stores "NO" and moves on, while declining leaves the
 * user on this screen. Otherwise it moves on at once. After a one-second delay it routes by login
 * state: to the main screen when logged in with a mobile number, to the bind screen when logged in
 * without one, and to login otherwise. It then finishes itself.
 */
package com.lanroro.module_app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.utils.MySpUtils;
import com.brinevio.net.http.utils.StrUtil;
import com.lanroro.module_app.R;
import com.lanroro.module_app.dialog.PrivacyDialog;

/**
 * Launch启动页
 */
public class LaunchActivity extends BaseUIActivity {
    private PrivacyDialog privacyDialog;
    /**
     * Acts only when isAgree is true. Storing "NO" makes initData skip the dialog on later
     * launches.
     */
    private PrivacyDialog.IsAgreePrivacy isAgreePrivacy=new PrivacyDialog.IsAgreePrivacy(){
        @Override
        public void isAgreePrivacy(boolean isAgree) {
            if(isAgree){
                MySpUtils.putString("isAgreePrivacy","NO");
                startMainAc();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public BaseMvpPresent ProvidePresent() {
        // Returns no presenter; this screen makes no presenter calls.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_app_activity_launch;
    }

    @Override
    public void initView() {
        // Hides the base activity's title bar on the splash layout.
        llTitleLayout.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The "YES" default means a missing key is treated the same as the user not having agreed
        // yet.
        if(MySpUtils.getString("isAgreePrivacy","YES").equals("YES")){
            privacyDialog=new PrivacyDialog(this);
            privacyDialog.show();
            privacyDialog.setIsAgreePrivacy(isAgreePrivacy);
        }else {
            startMainAc();
        }



    }
    private void startMainAc(){
        // The no-argument Handler uses the calling thread's looper, here the main thread, and runs
        // the routing after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (UserInfo.isLogin()) {
                    if(StrUtil.notEmpty(UserInfo.getUserInfo().getMobile())){
                        ARouter.getInstance()
                                .build("/module_app/activity/main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation(LaunchActivity.this);
                    }else {
                        ARouter.getInstance().build("/module_mine/activity/bind").navigation();
                    }

                } else {
                    ARouter.getInstance()
                            .build("/module_mine/activity/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                }

                // Runs after each of the three routes, so this screen always closes itself once
                // routing is done.
                finish();
            }
        }, 1000);
    }

    @Override
    public CharSequence getBarTitle() {
        return "";
    }
}
