package com.brinevio.common.base.mvp;

import com.brinevio.common.base.LoadMore;

/**
 * 业务的Presenter通常继承此类进项扩展
 * 业务的View通常继承此类进项扩展
 * 业务的Model通常继承此类进项扩展
 */
public class BaseCommonContract {

    /**
     * Contract that business presenters implement: a refresh that takes an int argument and a
     * load-more that takes none.
     */
    public static interface Presenter extends IBaseContract.IPresenter {
        public abstract void onRefreshData(int what);

        public abstract void onLoadMoreData();
    }

    /**
     * D is the data type a screen receives; refresh and load-more results are both delivered with
     * a LoadMore value.
     */
    public static interface View<D> extends IBaseContract.IView {
        public abstract void onRefreshComplete(D data, LoadMore loadMore);

        public abstract void onLoadMoreComplete(D data, LoadMore loadMore);

    }

    /**
     * Marker type with no members; it only ties business models to IBaseContract.IModel.
     */
    public static interface Model extends IBaseContract.IModel {

    }
}
