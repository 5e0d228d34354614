/*
 * Fragment base for list screens backed by a presenter. It inflates a layout with a
 * pull-to-refresh container, header and footer slots and a RecyclerView, and wires refresh,
 * load-more and scroll events to presenter calls. A pull refresh asks the presenter with flag 0,
 * while a reload asks with SHOW_LOADING. The presenter answers through onRefreshComplete or
 * onLoadMoreComplete, which replace or append the adapter's data and then apply a LoadMore state
 * to the adapter's load-more footer. Subclasses supply the adapter and may override the layout
 * manager, decoration and header or footer views.
 */
package com.brinevio.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.brinevio.common.R;
import com.brinevio.common.base.fragment.BaseContainerFragment;
import com.brinevio.common.base.mvp.BaseCommonContract;
import com.brinevio.common.base.mvp.IBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * description:RecyclerView 基类
 */
public abstract class BaseRecyclerFragment<P extends BaseCommonContract.Presenter, A extends BaseQuickAdapter, D> extends BaseContainerFragment<P> implements BaseCommonContract.View<List<D>> {

    protected ViewGroup mContainerLayout; //失败布局父容器
    protected SmartRefreshLayout mRefreshLayout; //刷新layout
    protected ViewGroup mHeaderLayout; //头布局容器
    protected ViewGroup mFooterLayout; //尾部布局容器
    protected RecyclerView mRecyclerView;

    protected A mAdapter;
    /**
     * True while another page may be requested; set by canLoadMore and cleared by the scroll
     * listener once the last item is on screen.
     */
    private boolean mCanLoadMore = false;

    @Override
    protected View onCreateContentViewLazy(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true the returned view is the container, and the findViewById calls
        // below search inside it.
        View view = inflater.inflate(R.layout.fragment_base_recycler, container, true);

        createContentView(inflater, view);

        return view;
    }

    protected void createContentView(LayoutInflater inflater, View view){
        mContainerLayout = view.findViewById(R.id.layout_container);

        mRefreshLayout = view.findViewById(R.id.layout_base_refresh);
        mHeaderLayout = view.findViewById(R.id.layout_base_header);
        mFooterLayout = view.findViewById(R.id.layout_base_footer);
        mRecyclerView = view.findViewById(R.id.rv_base_recycler);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Subclasses change the list shape through these two hooks; the default decoration adds no
        // offsets.
        mRecyclerView.setLayoutManager(generateLayoutManager(mContext));
        mRecyclerView.addItemDecoration(generateSpaceDecoration(mContext));
        mRecyclerView.addOnScrollListener(new OnRecyclerViewScrollListener());

        mRefreshLayout.setOnRefreshListener(new OnPullRefreshListener());
        mRefreshLayout.setHeaderHeight(60);

        // The return values of these hooks are ignored, so a subclass must add its views to the
        // given container itself.
        onCreateHeaderView(inflater, mHeaderLayout);
        onCreateFooterView(inflater, mFooterLayout);
    }

    protected abstract A generateAdapter(Context context);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter exists only from here on, so getAdapter returns null before
        // onActivityCreated; load-more is bound to this same RecyclerView.
        getRecyclerView().setAdapter(mAdapter = generateAdapter(mContext));
        getAdapter().setOnLoadMoreListener(new OnLoadMoreListener(), getRecyclerView());
    }

    protected void onRefreshData(){
        // Offline, the refresh spinner is stopped and a network error shown without calling the
        // presenter.
        if(!NetworkUtils.isConnected()){
            onRefreshComplete();
            showErrorToast(new ErrorException(ErrorException.Error.NETWORK));
            return;
        }

        // Flag 0 here, whereas onReloadData passes SHOW_LOADING.
        getPresenter().onRefreshData(0);
    }

    @Override
    protected void onReloadData() {
        getPresenter().onRefreshData(IBaseContract.IPresenter.SHOW_LOADING);
    }

    public void onLoadMoreData(){
        getPresenter().onLoadMoreData();
    }

    @Override
    public void onRefreshComplete(@NonNull List<D> datas, LoadMore canLoadMore) {
        onRefreshComplete();

        // setNewData replaces the whole list; onLoadMoreComplete appends with addData instead.
        getAdapter().setNewData(datas);

        canLoadMore(canLoadMore);
    }

    @Override
    public void onLoadMoreComplete(@NonNull List<D> datas, LoadMore canLoadMore) {
        getAdapter().addData(datas);

        canLoadMore(canLoadMore);
    }

    protected RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    protected void setEnableRefresh(boolean enableRefresh){
        mRefreshLayout.setEnableRefresh(enableRefresh);
    }

    protected void onRefreshComplete(){
        mRefreshLayout.finishRefresh();
    }

    protected void canLoadMore(LoadMore canLoadMore){
        // COMPLETE and FAILED keep load-more enabled, NOMORE ends it, and DISABLE ends it passing
        // true to loadMoreEnd. LOCALCOMPLETE matches no case, so neither the flag nor the adapter
        // changes, and a null value throws NullPointerException in the switch.
        switch (canLoadMore){
            case COMPLETE:
                mCanLoadMore = true;
                getAdapter().loadMoreComplete();
                break;
            case NOMORE:
                mCanLoadMore = false;
                getAdapter().loadMoreEnd();
                break;
            case DISABLE:
                mCanLoadMore = false;
                getAdapter().loadMoreEnd(true);
                break;
            case FAILED:
                mCanLoadMore = true;
                getAdapter().loadMoreFail();
                break;
        }
    }

    protected A getAdapter(){
        return mAdapter;
    }

    protected RecyclerView.LayoutManager generateLayoutManager(Context context){
        return new LinearLayoutManager(context);
    }

    protected RecyclerView.ItemDecoration generateSpaceDecoration(Context context){
        return new BaseDefaultItemDecoration(context);
    }

    public View onCreateHeaderView(LayoutInflater inflater, ViewGroup container){
        return null;
    }

    public View onCreateFooterView(LayoutInflater inflater, ViewGroup container){
        return null;
    }

    protected int getSpanCount(){
        // Only a GridLayoutManager reports its span count; linear and staggered managers count as
        // 1 here.
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if(layoutManager instanceof GridLayoutManager)
            return ((GridLayoutManager)layoutManager).getSpanCount();
        return 1;
    }

    protected void onScrolledEvent(int visibleItemPosition){}

    protected void onScrollStateChangedEvent(int newState){}

    private class OnPullRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            onRefreshData();
        }
    }

    private class OnLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            onLoadMoreData();
        }
    }

    private class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
            if(getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                onScrolledEvent(firstVisibleItemPosition);

                // Example: 20 items, first visible 14, 6 children on screen gives 20 <= 20, so the
                // flag is cleared once the end of the list is visible.
                if (mCanLoadMore && totalItemCount <= firstVisibleItemPosition + visibleItemCount){
                    mCanLoadMore = false;
                }
            }else if(getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager){
                // Staggered grids report -1 because no single first visible position is computed
                // for them.
                onScrolledEvent(-1);
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            onScrollStateChangedEvent(newState);
        }
    }
}
