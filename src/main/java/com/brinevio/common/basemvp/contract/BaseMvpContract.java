package com.brinevio.common.basemvp.contract;

public class BaseMvpContract {
    /**
     * Screen-state callbacks a presenter can switch between.
     */
    public interface IVIew {
        public abstract void showLoadingDialog();

        public abstract void showLoadingLayout();

        public abstract void showNetErrorLayout();

        /**
         * The empty layout has three overloads: one takes an int and text, one takes only text,
         * and one takes nothing.
         */
        public abstract void showEmptyLayout(int id, String text);

        public abstract void showEmptyLayout(String text);

        public abstract void showEmptyLayout();

        public abstract void showErrorLayout();

        public abstract void showSuccess();

        public abstract void showContentLayout();

        /**
         * Click callbacks raised from the error layouts.
         */
        public abstract void onNetWorkErrorClick();

        public abstract void onReloadClick();


    }

    public interface IPresent {
        void onDestroy();
    }
}
