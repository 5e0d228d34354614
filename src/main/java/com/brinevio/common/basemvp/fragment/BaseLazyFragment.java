/*
 * Delays a fragment's first data load until it is really on screen, however the host shows it: a
 * ViewPager's visibility hint, show/hide transactions or a plain resume. Each of these three
 * callbacks rechecks the same condition, and the lazyLoaded flag makes lazyInit run once per
 * created view. onCreateView binds the views, creates the presenter and calls initView;
 * onDestroyView unbinds the views and calls onDestroy on the presenter.
 */
package com.brinevio.common.basemvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.basemvp.status.CommonErrorStatus;
import com.brinevio.common.basemvp.status.PageStates;
import com.brinevio.common.dialog.NetLoadingDialog;
import com.kingja.loadsir.core.LoadService;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment whose views are bound by ButterKnife and whose data loads once, the first time it is
 * shown (resumed, visible to the user and not hidden): lazyInit runs then. The page states show in
 * the view's place.
 */
public abstract class BaseLazyFragment<P extends BaseMvpPresent> extends RxFragment implements BaseMvpContract.IVIew {
    protected P mPresent;
    private Unbinder unbinder;
    private boolean lazyLoaded;
    private NetLoadingDialog loadingDialog;
    private LoadService loadService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutID(), container, false);
        // Bound before initView, so initView can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made for each created view, and onDestroyView calls onDestroy on it.
        mPresent = createPresenter();
        initView();
        // The page states (no network, empty, error) are shown in the view's place.
        loadService = PageStates.register(view, this);
        // The LoadSir wrapper, not the inflated view, becomes the fragment's view, so the page
        // states can cover it.
        return loadService.getLoadLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; isResumed is then false, and onResume checks
        // again.
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyInit();
    }

    private void tryLazyInit() {
        // For example, a ViewPager neighbour page is resumed with a hint of false, so nothing
        // loads until the user swipes to it and the hint becomes true.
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
        // Reset so that a view recreated later, for example from the back stack, loads its data
        // again.
        lazyLoaded = false;
    }

    protected P getPresent() {
        // Creates the presenter if it is asked for before onCreateView has run.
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
            // getContext is null once the fragment is detached, so this must be called while it is
            // attached.
            loadingDialog = new NetLoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void showSuccess() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadService.showSuccess();
    }

    @Override
    public void showLoadingLayout() {
    }

    @Override
    public void showNetErrorLayout() {
        PageStates.showNetError(loadService, this);
    }

    @Override
    public void showEmptyLayout(int id, String text) {
        PageStates.showEmpty(loadService, id, text);
    }

    @Override
    public void showEmptyLayout(String text) {
        showEmptyLayout(0, text);
    }

    @Override
    public void showEmptyLayout() {
        showEmptyLayout(getString(R.string.error_empty_data));
    }

    @Override
    public void showErrorLayout() {
        loadService.showCallback(CommonErrorStatus.class);
    }

    @Override
    public void showContentLayout() {
        loadService.showSuccess();
    }

    @Override
    public void onNetWorkErrorClick() {
    }

    @Override
    public void onReloadClick() {
    }
}
