/*
 * Base presenter that keeps the context and the view and collects subscriptions in one
 * CompositeDisposable. Subclasses register work through add, and onDestroy disposes all of it and
 * drops the view, so it should be the last call.
 */
package com.brinevio.common.base.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 业务的Presenter通常继承此类进项扩展
 */
public abstract class BaseCommonPresenter<V> implements IBaseContract.IPresenter {
    protected Context mContext;
    protected V mContractView;
    protected CompositeDisposable mCompositeDisposable;

    public BaseCommonPresenter(Context context, V contractView) {
        mContext = context;
        mContractView = contractView;
        mCompositeDisposable = new CompositeDisposable();

    }

    /**
     * Tracks d only while the composite is still live. After onDestroy, d is neither kept nor
     * disposed here.
     */
    public void add(Disposable d) {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(d);
        }
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // Subclasses must null-check mContractView in any callback that can arrive after
        // onDestroy.
        mContractView = null;
    }
}
