/*
 * Base MVP interfaces: IView lists the loading, content, empty, network-error and error-toast
 * states a screen can show, IPresenter carries option flags and onDestroy, and IModel is an empty
 * marker.
 */
package com.brinevio.common.base.mvp;

/**
 * 其业务请求的View需要实现该接口
 */
public class IBaseContract {
    public interface IView {
        void showErrorToast(Throwable throwable);

        void showEmptyDataLayout(String tip);

        void showEmptyDataLayout();

        void showContentLayout();

        void showNetErrorLayout();

        void showLoadingLayout();
    }


    /**
     * IPresenter一些标识位：
     * 1.READ_CACHE（是否读取缓存数据）
     * 2.WRITE_CACHE（是否将数据写入缓存）
     * 3.SHOW_LOADING （刷新或者加载更多时是否显示Loading）
     */
    public interface IPresenter {
        /**
         * The flags are separate bits (0x1, 0x10, 0x100), so they combine with |; for example,
         * READ_CACHE | SHOW_LOADING gives 0x110, and each bit can be tested with &.
         */
        public static final int READ_CACHE = 0x0000010;
        public static final int WRITE_CACHE = 0x0000001;
        public static final int SHOW_LOADING = 0x0000100;

        void onDestroy();
    }


    public interface IModel {

    }
}
