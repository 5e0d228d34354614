/*
 * Refresh-and-load-more MVP contract: the Presenter starts a refresh or a next-page load, the
 * View, typed by its data, gets each result together with a LoadMore state, and Model is an empty
 * marker.
 */
package com.brinevio.common.base.mvp;

import com.brinevio.common.base.LoadMore;

/**
 * 业务的Presenter通常继承此类进项扩展
 * 业务的View通常继承此类进项扩展
 * 业务的Model通常继承此类进项扩展
 */
public class BaseCommonContract {

    public interface Presenter extends IBaseContract.IPresenter {
        void onRefreshData(int what);

        void onLoadMoreData();
    }

    public interface View<D> extends IBaseContract.IView {
        void onRefreshComplete(D data, LoadMore loadMore);

        void onLoadMoreComplete(D data, LoadMore loadMore);

    }

    public interface Model extends IBaseContract.IModel {

    }
}
