/*
 * Gives fragments the same shell as the activity base, a content container plus a loading/empty
 * state layout, and adds lazy creation of the content. onCreateView inflates
 * fragment_base_container and then uses the recorded or current visibility hint and isLazyLoad to
 * decide whether onCreateContentViewLazy runs now. Otherwise setUserVisibleHint(true) runs it
 * later, once the container exists. The flags isInit and isStart, together with
 * isVisibleToUserState, keep onFragmentStartLazy and onFragmentStopLazy paired across hint changes
 * and onStart/onStop, and they gate onResumeLazy and onPauseLazy. onDestroyView tears down the
 * presenter, the binding and the lazy content, then clears isInit so a new view starts over.
 */
package com.brinevio.common.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.R;
import com.brinevio.common.base.ErrorException;
import com.brinevio.common.base.IBaseState;
import com.brinevio.common.base.LoadingOrEmptyLayout;
import com.brinevio.common.base.mvp.IBaseContract;
import com.brinevio.common.event.BaseFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: Fragment基类
 *  通过setUserVisibleHint(boolean isVisibleToUser)控制显示隐藏
 *  统一使用onFragmentStartLazy和onFragmentStopLazy进行处理
 */
public abstract class BaseContainerFragment<P extends IBaseContract.IPresenter> extends Fragment implements
        IBaseContract.IView, IBaseState, LoadingOrEmptyLayout.OnReloadClickListener {

    protected ViewGroup mRootContainer;
    protected ViewGroup mContentContainer;
    /**
     * 加载状态的布局
     */
    protected LoadingOrEmptyLayout mLoadingOrEmptyLayout;

    /**
     * Taken from the inflater in onCreateView; getPresenter and replaceEmptyDataLayout(int) depend
     * on it, so both need the view to have been created.
     */
    protected Context mContext;

    protected Unbinder mUnbinder;

    protected LayoutInflater mInflater;

    //懒加载：是否进行了数据请求处理
    private boolean isStart = false;
    /**
     * True once onCreateContentViewLazy has run for the current view, and cleared by
     * onDestroyView. isStart above is true between an onFragmentStartLazy call and the next
     * onFragmentStopLazy.
     */
    protected boolean isInit = false;

    /**
     * The visibility hint is NOTSET until setUserVisibleHint is first called. After that it keeps
     * the last value, even across view recreation, so onCreateView can honour a hint that arrived
     * before the view existed.
     */
    private static final int VISIBLE_STATE_NOTSET = -1;
    private static final int VISIBLE_STATE_GONE = 0;
    protected static final int VISIBLE_STATE_VISIABLE = 1;
    protected int isVisibleToUserState = VISIBLE_STATE_NOTSET;

    private P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册
        if (useEventBus()) {
            // useEventBus must return the same value here and in onDestroy, or register and
            // unregister no longer pair up.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        mContext = inflater.getContext();

        // attachToRoot is false because the fragment framework attaches the returned shell itself.
        View mBaseContainerView = inflater.inflate(R.layout.fragment_base_container, container, false);
        //公共的部分
        mRootContainer = mBaseContainerView.findViewById(R.id.layout_base_root);
        mContentContainer = mBaseContainerView.findViewById(R.id.layout_base_content);
        mLoadingOrEmptyLayout = mBaseContainerView.findViewById(R.id.layout_base_loading_empty);

        mLoadingOrEmptyLayout.setOnReloadClickListener(this);
        mLoadingOrEmptyLayout.setVisibility(View.GONE);

        //加载各个子类的视图
        onCreateView(savedInstanceState);
        return mBaseContainerView;
    }

    private void onCreateView(Bundle savedInstanceState) {
        boolean currentVisibleHint;
        // The hint recorded by setUserVisibleHint wins, and the fragment's current hint is read
        // only when none has arrived yet. For example, a pager that called
        // setUserVisibleHint(false) before the view existed leaves the state GONE, so a lazy
        // fragment skips content creation here.
        if (isVisibleToUserState == VISIBLE_STATE_NOTSET) {//状态未设置
            currentVisibleHint = getUserVisibleHint();
        } else {
            currentVisibleHint = isVisibleToUserState == VISIBLE_STATE_VISIABLE;
        }

        if (isLazyLoad()) {//需要懒加载
            //当对用户可见并且还没加载内容时进行懒加载操作
            if (currentVisibleHint && !isInit) {
                // Set before creating content so setUserVisibleHint will not create it a second
                // time. The View returned by onCreateContentViewLazy is not used by this class, so
                // the subclass must place its views into the container itself.
                isInit = true;

                //当前fragment已显示并进行懒加载操作
                onCreateContentViewLazy(mInflater, mContentContainer);
            }
        } else {
            // Without lazy loading, the content is built on every view creation regardless of
            // visibility.
            isInit = true;

            //不需要进行懒加载操作
            onCreateContentViewLazy(mInflater, mContentContainer);
        }
    }

    /**
     * 注册成功事件
     *
     * @param event
     * @param <T>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(BaseFragmentEvent<T> event) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded even when no view exists yet, so that onCreateView can read it later.
        isVisibleToUserState = isVisibleToUser ? VISIBLE_STATE_VISIABLE : VISIBLE_STATE_GONE;

        //当前要显示该Fragment，并且还未进行初始化操作
        if (isVisibleToUser && !isInit && mContentContainer != null) {
            isInit = true;

            onCreateContentViewLazy(mInflater, mContentContainer);
            onResumeLazy();
        }

        // After init, every hint change maps to a callback: true sets isStart and calls
        // onFragmentStartLazy, while false clears isStart and calls onFragmentStopLazy without
        // checking isStart first.
        if (isInit && mContentContainer != null) {
            //当前要显示该Fragment，并且还未进行懒加载数据操作
            if (isVisibleToUser) {
                isStart = true;
                onFragmentStartLazy();
            }
            //当前要隐藏该Fragment，并且已进行了懒加载数据操作
            else {
                isStart = false;
                onFragmentStopLazy();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //初始化了，没有懒加载操作，并且对用户可见，则立即加载数据
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //初始化了，已进行懒加载操作，并且当前对用户可见，则停止加载数据
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //恢复Resume状态
        if (isInit) {
            // Skipped until content exists; when content is built late, setUserVisibleHint calls
            // onResumeLazy itself.
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //暂停Resume状态
        if (isInit) {
            onPauseLazy();
        }
    }

    /**
     * 懒加载创建内容视图
     * a. 只进行布局初始化操作
     * b. 不进行数据填充操作
     */
    protected abstract View onCreateContentViewLazy(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化后Fragment对用户可见时调用
     */
    protected void onFragmentStartLazy() {
    }

    /**
     * 初始化后Fragment对用户不可见时调用
     */
    protected void onFragmentStopLazy() {
    }

    /**
     * 初始化后在onResume中调用
     */
    protected void onResumeLazy() {
    }

    /**
     * 初始化后在onPause中调用
     */
    protected void onPauseLazy() {
    }

    /**
     * 初始化后在onDestroyView中调用
     */
    protected void onDestroyViewLazy() {
    }

    /**
     * 显示当前容器中存在的Fragment
     */
    protected void showFragment(Fragment showFragment) {
        FragmentUtils.show(showFragment);
    }

    protected void hideFragment(Fragment hideFragment) {
        FragmentUtils.hide(hideFragment);
    }

    protected void replaceFragment(int resId, Fragment showFragment) {
        // Uses the child fragment manager, so resId must name a container inside this fragment's
        // own view.
        FragmentUtils.replace(getChildFragmentManager(), showFragment, resId);
    }

    protected void addFragment(int resId, Fragment addFragment) {
        FragmentUtils.add(getChildFragmentManager(), addFragment, resId);
    }

    /**
     * 是否初始化过
     * isInit
     * <p>
     * true：已初始化内容视图
     * false:未初始化内容视图
     *
     * @return
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * 是否懒加载数据，默认是true
     * isLazyLoad
     *
     * @return
     */
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * 是否使用EventBus方式，默认是false
     *
     * @return
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void showLoadingLayout() {
        // Calls made while the fragment is not added, for example from a late callback, are
        // ignored instead of touching the shell views.
        if (isAdded()) {
            mContentContainer.setVisibility(View.GONE);
            mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
            mLoadingOrEmptyLayout.showLoadingLayout();
        }
    }

    @Override
    public void showNetErrorLayout() {
        if (isAdded()) {
            mContentContainer.setVisibility(View.GONE);

            mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
            mLoadingOrEmptyLayout.showNetErrorLayout();
        }
    }

    @Override
    public void showEmptyDataLayout() {
        // Uses the shared error_empty_data text as the default tip.
        showEmptyDataLayout(getString(R.string.error_empty_data));
    }

    @Override
    public void showEmptyDataLayout(String tips) {
        if (isAdded()) {
            mContentContainer.setVisibility(View.GONE);

            mLoadingOrEmptyLayout.setVisibility(View.VISIBLE);
            mLoadingOrEmptyLayout.showEmptyDataLayout(tips);
        }
    }

    @Override
    public void showContentLayout() {
        if (isAdded()) {
            mContentContainer.setVisibility(View.VISIBLE);

            mLoadingOrEmptyLayout.setVisibility(View.GONE);
            mLoadingOrEmptyLayout.showContentLayout();
        }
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
        // Edits the state layout's existing params in place, so it must already sit in the shell
        // layout; a height of 300 fixes it at 300 pixels.
        ViewGroup.LayoutParams lp = mLoadingOrEmptyLayout.getLayoutParams();
        lp.height = height;
        mLoadingOrEmptyLayout.setLayoutParams(lp);
    }

    //替换默认无数据静态页面，保持统一
    public void replaceEmptyDataLayout(int resId) {
        // Depends on mContext, so it works only after onCreateView. The layout is inflated without
        // a parent and the replacement is placed at Gravity.TOP.
        replaceEmptyDataLayout(LayoutInflater.from(mContext).inflate(resId, null), Gravity.TOP);
    }

    public void replaceEmptyDataLayout(View rootView, int gravity) {
        mLoadingOrEmptyLayout.replaceEmptyDataLayout(rootView, gravity);
    }

    //显示错误信息并进行相关处理
    @Override
    public void showErrorToast(Throwable error) {
        // Only ErrorException produces a toast; other throwables and any unlisted error kind are
        // ignored, and CUSTOM shows the exception's own message.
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

    protected P getPresenter() {
        // The presenter is created with mContext, so the first call must come after onCreateView;
        // a null result is not cached and is requested again on the next call.
        if (mPresenter == null) {
            mPresenter = providePresenter(mContext);
        }
        return mPresenter;
    }

    protected abstract P providePresenter(Context context);

    @Override
    public void onReload() {
        onReloadData();
    }

    /**
     * 数据加载失败后重新加载
     */
    protected void onReloadData() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        //反注册
        if (useEventBus()) {
            // Pairs with the registration in onCreate under the same useEventBus check.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fragment销毁时
     * a. 解绑Presenter
     * b. 解绑ButterKnife
     * c. 重置试图数据
     */
    @Override
    public void onDestroyView() {
        // Teardown order: the presenter first, then the ButterKnife binding, then the lazy content
        // and reset, and finally the init flag.
        super.onDestroyView();

        if (mPresenter != null) {
            // The presenter is told to destroy, but the field keeps the instance, so once a new
            // view is created getPresenter returns that same object.
            mPresenter.onDestroy();
        }

        //解绑ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }

        //重置试图示数据
        if (isInit) {
            // Runs only when content was created, so each onDestroyViewLazy call matches an
            // earlier onCreateContentViewLazy.
            onDestroyViewLazy();
        }

        //重置试图数据
        reset();

        //重置初始化标记
        isInit = false;
        // Clearing isInit and the container makes the next onCreateView redo the lazy decision and
        // keeps setUserVisibleHint from building content into a view that no longer exists.
        // isStart is left unchanged.
        mContentContainer = null;
    }
}
