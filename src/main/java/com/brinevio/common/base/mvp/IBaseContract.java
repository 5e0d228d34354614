package com.brinevio.common.base.mvp;

/**
 * 其业务请求的View需要实现该接口
 */
public class IBaseContract {
    public static interface IView {
        public abstract void showErrorToast(Throwable throwable);

        public abstract void showEmptyDataLayout(String tip);

        public abstract void showEmptyDataLayout();

        public abstract void showContentLayout();

        public abstract void showNetErrorLayout();

        public abstract void showLoadingLayout();
    }


    /**
     * IPresenter一些标识位：
     * 1.READ_CACHE（是否读取缓存数据）
     * 2.WRITE_CACHE（是否将数据写入缓存）
     * 3.SHOW_LOADING （刷新或者加载更多时是否显示Loading）
     */
    public static interface IPresenter {
        /**
         * Each flag uses its own bit, so they can be OR-ed, e.g. READ_CACHE | SHOW_LOADING =
         * 0x110, and tested with (flags & READ_CACHE) != 0.
         */
        public static final int READ_CACHE = 0x0000010;
        public static final int WRITE_CACHE = 0x0000001;
        public static final int SHOW_LOADING = 0x0000100;

        public abstract void onDestroy();
    }


    public static interface IModel {

    }
}
