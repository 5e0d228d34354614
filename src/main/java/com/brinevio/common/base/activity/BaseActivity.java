/*
 * Ties an activity's lifetime to two app-wide registries. In onCreate it joins
 * ActivityManagerUtil's stack and, if useEventBus() says so, the default EventBus; it leaves both
 * in onDestroy.
 */
package com.brinevio.common.base.activity;

import android.os.Bundle;

import com.brinevio.common.event.BaseActivityEvent;
import com.brinevio.common.utils.ActivityManagerUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of BaseContainerActivity: keeps the activity in ActivityManagerUtil's stack while it lives
 * and, when useEventBus() is true, registers it on EventBus for BaseActivityEvent.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        ActivityManagerUtil.getAppManager().addActivity(this);
    }

    /**
     * Subclasses override this to return true, and the value must not change between onCreate and
     * onDestroy, or register and unregister get out of step.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(BaseActivityEvent<T> event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerUtil.getAppManager().finishActivity(this);
    }
}
