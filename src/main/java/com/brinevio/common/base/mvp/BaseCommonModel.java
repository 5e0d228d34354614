/*
 * Base model that keeps the caller's context, cast to RxAppCompatActivity, for subclasses to use.
 */
package com.brinevio.common.base.mvp;

import android.content.Context;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 业务的Model通常继承此类进项扩展
 */
public class BaseCommonModel implements BaseCommonContract.Model {
    protected RxAppCompatActivity mContext;

    public BaseCommonModel(Context context) {
        // The cast throws ClassCastException for any other kind of context, such as an application
        // context.
        mContext = (RxAppCompatActivity) context;
    }
}
