/*
 * Hosts every screen in the shared activity_base_container layout. onCreate runs init, which
 * styles the status bar, inflates the shell and wires the title bar and the loading/empty layout.
 * It then asks the subclass to inflate its own views into mContentContainer and finally resolves
 * the presenter. The title area and the state layout start hidden: setTitleBarText reveals the
 * title, and the show*Layout methods swap between the content container and the state layout so
 * only one of them is visible. A reload click on the state layout reaches onReloadData through
 * onReload, and onDestroy releases the presenter and the ButterKnife binding before calling reset.
 */
package com.brinevio.common.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.R;
import com.brinevio.common.base.ErrorException;
import com.brinevio.common.base.IBaseState;
import com.brinevio.common.base.LoadingOrEmptyLayout;
import com.brinevio.common.base.mvp.IBaseContract;
import com.brinevio.common.event.BaseActivityEvent;
import com.brinevio.common.utils.ActivityManagerUtil;
import com.brinevio.common.utils.TransparentBarUtil;
import com.brinevio.custom.widget.TitleBarLayout;

/**
 * Description: Activity基类
 * 基于组合继承方式的BaseActivity封装
 */
public abstract class BaseContainerActivity<P extends IBaseContract.IPresenter> extends BaseActivity implements
        IBaseContract.IView, IBaseState, LoadingOrEmptyLayout.OnReloadClickListener {

    /**
     * Shell views are looked up in initDefaultView and stay null until init has run, so the title
     * and state helpers below must not be called before onCreate.
     */
    protected ViewGroup mRootContainer;
    protected ViewGroup mContentContainer;

    protected LoadingOrEmptyLayout mLoadingOrEmptyLayout;
    protected TitleBarLayout mTitleBarLayout;
    protected LinearLayout mTitleLayout;
    protected View mViewDivide;

    /**
     * Created lazily by getPresenter; it stays null when providePresenter is not overridden, and
     * onDestroy then skips it.
     */
    private P mPresenter;
    /**
     * Not assigned here; a subclass that binds with ButterKnife stores its Unbinder in this field
     * so onDestroy can release it.
     */
    protected Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // A statusBarColor of 0 means use the default, so a subclass that keeps the 0 return gets
        // R.color.transparent, while a subclass returning a colour resource id has that id passed
        // through unchanged.
        TransparentBarUtil.setStatusBar(this, isStatusBarEnabled(), statusBarTextDark(), statusBarColor() == 0 ? R.color.transparent : statusBarColor());
        // The shell must be the content view before initDefaultView, because every findViewById
        // there resolves against this layout.
        setContentView(R.layout.activity_base_container);
        initDefaultView();
        // Runs after the subclass views exist, so providePresenter can rely on them; if the
        // subclass already called getPresenter inside onCreateView, the cached instance is kept.
        mPresenter = getPresenter();
    }


    public boolean isStatusBarEnabled() {
        return true;
    }


    public int statusBarColor() {
        return 0;
    }


    public boolean statusBarTextDark() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 加载默认的视图
     */
    protected void initDefaultView() {
        //公共的部分
        mRootContainer = findViewById(R.id.layout_base_root);
        mContentContainer = findViewById(R.id.layout_base_content);
        mTitleLayout = findViewById(R.id.layout_base_title);
        mTitleBarLayout = findViewById(R.id.title_bar);
        mViewDivide = findViewById(R.id.v_title_bottom_divide);
        mLoadingOrEmptyLayout = findViewById(R.id.layout_base_loading_empty);

        // The title stays hidden until setTitleBarText is called, and the state layout stays
        // hidden until one of the show*Layout methods runs.
        mTitleLayout.setVisibility(View.GONE);
        mLoadingOrEmptyLayout.setVisibility(View.GONE);
        mLoadingOrEmptyLayout.setOnReloadClickListener(this);

        //使用自定义的TitleBar
        mTitleBarLayout.setTitleSize(18);
        mTitleBarLayout.setImmersive(true);
        mTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBarLayout.setTitleColor(getResources().getColor(R.color.color_text1));
        mTitleBarLayout.setLeftImageResource(R.drawable.icon_black_back);
        mTitleBarLayout.setLeftClickFinish();

        //加载各个子类的视图
        onCreateView(LayoutInflater.from(this), mContentContainer);
    }

    /**
     * 加载各个子类的视图
     *
     * @param layoutInflater
     * @param container
     */
    protected abstract void onCreateView(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * 重新加载
     */
    protected void onReloadData() {
    }

    protected void setTitleBarText(int resId) {
        setTitleBarText(getString(resId));
    }

    protected void setTitleBarText(String title) {
        setTitleBarText(title, false);
    }

    protected void setTitleBarText(CharSequence title) {
        setTitleBarText(title, false);
    }

    protected void setTitleBarText(CharSequence title, boolean visibile) {
        // A null or empty title is shown as an empty string. Any overload also makes the title
        // area visible, and the flag decides whether the divider under it is shown; the
        // one-argument overloads hide the divider.
        mTitleBarLayout.setTitle(!TextUtils.isEmpty(title) ? title : "");
        mTitleLayout.setVisibility(View.VISIBLE);
        mViewDivide.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏左侧图标
     */
    protected void setTitleLeftResource(int resId) {
        mTitleBarLayout.setLeftImageResource(resId);
    }

    protected void setTitleBackgroundColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it here, whereas
        // setBackgroundColor below expects an already resolved colour int.
        mTitleBarLayout.setBackgroundColor(getResources().getColor(color));
    }

    protected void setTitleBackgroundDrawable(int res) {
        mTitleBarLayout.setBackground(getResources().getDrawable(res));
    }

    protected void setTitleTextColor(int color) {
        mTitleBarLayout.setTitleColor(getResources().getColor(color));
    }

    protected void setTitleAlpha(float alpha) {

    }

    protected void addTitleAction(TitleBarLayout.Action action) {
        mTitleBarLayout.addAction(action);
    }

    /**
     * 显示加载进度布局
     */
    @Override
    public void showLoadingLayout() {
        // The content container and the state layout are toggled together so exactly one of them
        // is visible; showContentLayout reverses this.
        mContentContainer.setVisibility(View.GONE);

        mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
        mLoadingOrEmptyLayout.showLoadingLayout();
    }

    /**
     * 显示网络请求失败布局
     */
    @Override
    public void showNetErrorLayout() {
        mContentContainer.setVisibility(View.GONE);

        mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
        mLoadingOrEmptyLayout.showNetErrorLayout();
    }

    /**
     * 显示空数据布局
     */
    @Override
    public void showEmptyDataLayout() {
        // Uses the shared error_empty_data text as the default tip.
        showEmptyDataLayout(getString(R.string.error_empty_data));
    }

    /**
     * 显示空数据布局
     */
    @Override
    public void showEmptyDataLayout(String tips) {
        mContentContainer.setVisibility(View.GONE);

        mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
        mLoadingOrEmptyLayout.showEmptyDataLayout(tips);
    }

    /**
     * 显示内容布局
     */
    @Override
    public void showContentLayout() {
        mContentContainer.setVisibility(View.VISIBLE);

        mLoadingOrEmptyLayout.setVisibility(View.GONE);
        mLoadingOrEmptyLayout.showContentLayout();
    }

    public void setBackgroundColor(int color) {
        mContentContainer.setBackgroundColor(color);
    }

    /**
     * 设置加载布局的高度
     *
     * @param height
     */
    public void setStateViewHeight(int height) {
        // Edits the existing layout params in place, so the state layout must already have params
        // from its parent in the shell layout; a height such as 300 fixes it at 300 pixels.
        ViewGroup.LayoutParams lp = mLoadingOrEmptyLayout.getLayoutParams();
        lp.height = height;
        mLoadingOrEmptyLayout.setLayoutParams(lp);
    }

    //替换默认无数据静态页面，保持统一
    public void replaceEmptyDataLayout(int resId) {
        // Inflating with a null parent means the inflated root gets no layout params from a
        // container here; the replacement is placed with Gravity.TOP.
        replaceEmptyDataLayout(LayoutInflater.from(this).inflate(resId, null), Gravity.TOP);
    }

    public void replaceEmptyDataLayout(View rootView, int gravity) {
        mLoadingOrEmptyLayout.replaceEmptyDataLayout(rootView, gravity);
    }

    //显示错误信息并进行相关处理
    @Override
    public void showErrorToast(Throwable error) {
        // Only ErrorException produces a toast; any other Throwable, and any error kind outside
        // these three cases, is ignored silently. CUSTOM shows the exception's own message text.
        if (error instanceof ErrorException) {
            switch (((ErrorException) error).error) {
                case NETWORK:
                    ToastUtils.showShort(R.string.error_network_connect);
                    break;
                case SYSTEM:
                    ToastUtils.showShort(R.string.error_system);
                    break;
                case CUSTOM:
                    ToastUtils.showShort(((ErrorException) error).message);
                    break;
            }
        }
    }

    /**
     * 数据加载失败后重新加载
     */
    @Override
    public void onReload() {
        // Called when the reload control of the state layout is clicked; subclasses override
        // onReloadData to request their data again.
        onReloadData();
    }

    /**
     * 重置数据
     */
    @Override
    public void reset() {
    }

    /**
     * 更新视图
     */
    @Override
    public void update() {
    }

    protected P getPresenter() {
        // The first call asks providePresenter, with this activity as context, and caches the
        // result; a null result is not cached, so providePresenter is asked again on the next
        // call.
        if (mPresenter == null) {
            mPresenter = providePresenter(this);
        }
        return mPresenter;
    }

    @Override
    public <T> void onEvent(BaseActivityEvent<T> event) {
        super.onEvent(event);
    }

    protected P providePresenter(Context context) {
        return null;
    }

    /**
     * 在onDestroy方法中重置数据，避免内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //重置Presenter数据
        if (mPresenter != null) {
            // The presenter is told first, then the view binding is released, and only then does
            // reset run for subclass cleanup.
            mPresenter.onDestroy();
        }

        //解绑ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared after unbinding so the field no longer holds the binding.
            mUnbinder = null;
        }

        //重置试图
        reset();
    }

    protected boolean isRecoveryProcess() {
        return true;
    }

    protected void finishAllActivity() {
        ActivityManagerUtil.getAppManager().finishAllActivity();
    }

    /**
     * 显示Fragment
     *
     * @param showFragment
     */
    protected void showFragment(Fragment showFragment) {
        FragmentUtils.show(showFragment);
    }

    /**
     * 隐藏Fragment
     */
    protected void hideFragment(Fragment hideFragment) {
        FragmentUtils.hide(hideFragment);
    }

    /**
     * 在指定容器中替换Fragment
     *
     * @param resId
     * @param showFragment
     */
    protected void replaceFragment(int resId, Fragment showFragment) {
        // Uses the activity's support fragment manager, so resId must name a container in this
        // activity's view hierarchy, such as R.id.layout_base_content or a view the subclass
        // inflated.
        FragmentUtils.replace(getSupportFragmentManager(), showFragment, resId);
    }

    /**
     * 向指定容器中添加Fragment
     *
     * @param resId
     * @param addFragment
     */
    protected void addFragment(int resId, Fragment addFragment) {
        FragmentUtils.add(getSupportFragmentManager(), addFragment, resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
