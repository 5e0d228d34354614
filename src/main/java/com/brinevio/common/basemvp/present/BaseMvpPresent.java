package com.brinevio.common.basemvp.present;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter for a view of type V. After onDestroy both mvpView and the container are null, so
 * subclasses must null-check mvpView before using it.
 */
public class BaseMvpPresent<V> implements BaseMvpContract.IPresent {

    protected V mvpView;
    protected CompositeDisposable mCompositeDisposable;
    public BaseMvpPresent(V mvpView) {
        this.mvpView = mvpView;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 将异步任务添加到容器，防止内存泄漏
     * @param disposable
     */
    public void add(Disposable disposable) {
        // After onDestroy mCompositeDisposable is null, so the disposable is silently dropped and
        // is not disposed later.
        if(mCompositeDisposable != null){
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
        }
        mvpView = null;
        mCompositeDisposable = null;
    }
}
