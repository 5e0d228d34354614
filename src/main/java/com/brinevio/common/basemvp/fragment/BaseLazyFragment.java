package com.brinevio.common.basemvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.dialog.NetLoadingDialog;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment whose views are bound by ButterKnife and whose data loads once, the first time it is
 * shown (resumed, visible to the user and not hidden): lazyInit runs then.
 */
public abstract class BaseLazyFragment<P extends BaseMvpPresent> extends RxFragment implements BaseMvpContract.IVIew {
    protected P mPresent;
    private Unbinder unbinder;
    private boolean lazyLoaded;
    private NetLoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresent = createPresenter();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyInit();
    }

    private void tryLazyInit() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresent != null) {
            mPresent.onDestroy();
        }
        lazyLoaded = false;
    }

    protected P getPresent() {
        if (mPresent == null) {
            mPresent = createPresenter();
        }
        return mPresent;
    }

    protected abstract int getContentLayoutID();

    protected abstract void initView();

    protected abstract void lazyInit();

    protected abstract P createPresenter();

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NetLoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void showSuccess() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingLayout() {
    }

    @Override
    public void showNetErrorLayout() {
    }

    @Override
    public void showEmptyLayout(int id, String text) {
    }

    @Override
    public void showEmptyLayout(String text) {
    }

    @Override
    public void showEmptyLayout() {
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void showContentLayout() {
    }

    @Override
    public void onNetWorkErrorClick() {
    }

    @Override
    public void onReloadClick() {
    }
}
