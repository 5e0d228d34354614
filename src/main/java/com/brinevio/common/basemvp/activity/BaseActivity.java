/*
 * Base activity: onCreate registers EventBus when asked, injects ARouter parameters, and, if a
 * layout is given, sets it, binds views, creates the presenter and calls init. onDestroy undoes
 * these steps, releases the presenter and pairs with the ActivityManagerUtil registration.
 */
package com.brinevio.common.basemvp.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.event.BaseEvent;
import com.brinevio.common.utils.ActivityManagerUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BaseMvpPresent> extends RxAppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus is read again in onDestroy, so its result must stay the same for the whole
        // life of the activity.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);//必须要有
        // With a layoutResID of 0 there is no content view, binding, presenter or init call, and
        // mUnbinder stays null.
        if (layoutResID() != 0) {
            setContentView(layoutResID());
            mUnbinder = ButterKnife.bind(this);

            // getPresent builds the presenter lazily through ProvidePresent, so mPresent is set
            // before init runs.
            mPresent = getPresent();

            init();
        }
        ActivityManagerUtil.getAppManager().addActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    protected P mPresent;

    protected P getPresent() {
        if (mPresent == null) {
            mPresent = ProvidePresent();
        }
        return mPresent;
    }

    protected boolean useEventBus() {//使用eventbus情况下返回true
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(BaseEvent<T> event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresent != null) {
            mPresent.onDestroy();
        }
        ActivityManagerUtil.getAppManager().finishActivity(this);
        mPresent=null;
    }

    public abstract void init();

    public abstract int layoutResID();

    public abstract P ProvidePresent();
}
