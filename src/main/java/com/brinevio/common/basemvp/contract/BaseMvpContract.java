/*
 * View and presenter contracts: IVIew declares the loading dialog, the loading, empty, error,
 * network-error and content layouts and two click callbacks, while IPresent needs only onDestroy.
 */
package com.brinevio.common.basemvp.contract;

public class BaseMvpContract {
    public interface IVIew {
        void showLoadingDialog();

        void showLoadingLayout();

        void showNetErrorLayout();

        void showEmptyLayout(int id, String text);

        void showEmptyLayout(String text);

        void showEmptyLayout();

        void showErrorLayout();

        void showSuccess();

        void showContentLayout();

        void onNetWorkErrorClick();

        void onReloadClick();


    }

    public interface IPresent {
        void onDestroy();
    }
}
