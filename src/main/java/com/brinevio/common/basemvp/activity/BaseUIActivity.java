/*
 * Builds each screen of this kind in code: a vertical root holding the title section and, below
 * it, the subclass layout wrapped by LoadSir, so the empty, error and no-network views replace
 * only the content. init sets the title, then calls initView and initData in that order. The
 * view-state methods of BaseMvpContract.IVIew forward to PageStates, the LoadService or the
 * loading dialog.
 */
package com.brinevio.common.basemvp.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.basemvp.status.CommonErrorStatus;
import com.brinevio.common.basemvp.status.PageStates;
import com.brinevio.common.dialog.NetLoadingDialog;
import com.brinevio.custom.widget.TitleBarLayout;
import com.kingja.loadsir.core.LoadService;

/**
 * An activity with a title bar above the content that getContentViewId names. The title comes from
 * getBarTitle; the back arrow finishes the activity. The page states show in the content's place.
 */
public abstract class BaseUIActivity<P extends BaseMvpPresent> extends BaseActivity<P> implements BaseMvpContract.IVIew {
    protected Activity mContext;
    protected LinearLayout llTitleLayout;
    protected TitleBarLayout titleBar;
    private View divideLine;
    private NetLoadingDialog loadingDialog;
    private LoadService loadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that it is already set during that call.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutResID() {
        return getContentViewId();
    }

    /**
     * Puts the title bar above the content, so the content's views are there when ButterKnife binds.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        llTitleLayout = new LinearLayout(this);
        llTitleLayout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        titleBar.setLeftImageResource(R.drawable.icon_black_back);
        titleBar.setLeftClickFinish();
        llTitleLayout.addView(titleBar);
        divideLine = new View(this);
        divideLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        divideLine.setVisibility(View.GONE);
        // A 1-pixel, full-width line under the title bar, hidden until setDivideLine(true).
        llTitleLayout.addView(divideLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        root.addView(llTitleLayout);
        FrameLayout content = new FrameLayout(this);
        // Inflated into the FrameLayout with attachToRoot true, so the layout's root keeps its own
        // layout params.
        getLayoutInflater().inflate(layoutResID, content, true);
        // The page states (no network, empty, error) are shown in the content's place.
        loadService = PageStates.register(content, this);
        // A height of 0 with weight 1 makes the content fill whatever height the title section
        // leaves.
        root.addView(loadService.getLoadLayout(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public void init() {
        // titleBar exists only after setContentView has run, so init must come after it.
        titleBar.setTitle(getBarTitle());
        initView();
        initData();
    }

    public abstract int getContentViewId();

    protected Activity getActivity() {
        return this;
    }

    public abstract void initView();

    public void initData() {
    }

    public abstract CharSequence getBarTitle();

    public void setDivideLine(boolean show) {
        divideLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarEnable(boolean enable) {
        // Hides the title bar and the divide line together, since both sit in llTitleLayout.
        llTitleLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new NetLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void showSuccess() {
        // Dismisses the loading dialog only if it is showing, then reveals the content.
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
        // An image id of 0 hides the empty view's image, leaving only the text.
        showEmptyLayout(0, text);
    }

    @Override
    public void showEmptyLayout() {
        showEmptyLayout(getString(R.string.error_empty_data));
    }

    @Override
    public void showErrorLayout() {
        // Taps on the error view reach onReloadClick through the listener given to
        // PageStates.register.
        loadService.showCallback(CommonErrorStatus.class);
    }

    @Override
    public void showContentLayout() {
        // Unlike showSuccess, this leaves an open loading dialog showing.
        loadService.showSuccess();
    }

    @Override
    public void onNetWorkErrorClick() {
    }

    @Override
    public void onReloadClick() {
    }
}
