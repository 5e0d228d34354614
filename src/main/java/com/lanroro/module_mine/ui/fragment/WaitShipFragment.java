/*
 * Shows the paged list of orders in the "WAIT_SHIPPING" mode and lets the user ship one of them.
 * Order pages are requested from the presenter with FIRST, REFRESH or LOAD_MORE, and the presenter
 * returns them through getUnDeliverList. Tapping a row's child view stores its position in
 * mPosintion and opens a reused WaitShipDialog built from mAddressList. When the user confirms,
 * the dialog's ship callback sends that position, the chosen address id, the express number and
 * the row's order number to the presenter, and the outcome comes back in shipOrder. Tapping a row
 * opens the order detail screen with request code 102, and onActivityResult reloads the first page
 * when that screen returns data. While the fragment is resumed, a decor-view layout listener
 * passes keyboard visibility to the dialog's listener.
 */
package com.lanroro.module_mine.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.net.http.response.mine.AddressBean;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.Listener.OnKeyBoardHideListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WaitShipContract;
import com.lanroro.module_mine.present.WaitShipPresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;
import com.lanroro.module_mine.ui.dialog.WaitShipDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 待发货
 */
public class WaitShipFragment extends BaseLazyFragment<WaitShipPresent> implements WaitShipContract.WaitShipView {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set to true only at the end of initView, so visibility hints never trigger requests before
     * the adapter and views exist. isVisible holds the latest hint.
     */
    private boolean isCanLoad = false;
    private boolean isVisible = false;
    private WaitShipDialog waitShipDialog;
    private BaseOrderAdapter baseOrderAdapter;

    /**
     * Stays null until the presenter's getAddress callback arrives, and showWaitShipDialog does
     * nothing while it is null. The dialog receives this list only when it is first built, so a
     * later reload that replaces this field is not passed to an existing dialog.
     */
    private List<AddressBean> mAddressList;
    /**
     * Adapter position of the row whose child view was clicked most recently. The ship callback
     * reads it when the user confirms, not when the dialog opens.
     */
    private int mPosintion = 0;
    /**
     * Taken from the dialog when the dialog is first built. It stays null until then, and the
     * layout listener returns early while it is null.
     */
    public OnKeyBoardHideListener onKeyBoardHideListener;
    /**
     * The decor view's layout listener, added in onResume and removed in onPause.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener;

    @Override
    protected void lazyInit() {
        // Addresses are fetched here and each time the page becomes visible again, so the ship
        // dialog cannot open until a visible load has returned them.
        if (isVisible) {
            mPresent.getAddress();
            mPresent.getOrderList(mPresent.FIRST);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Every time the page becomes visible after initView, the addresses and the first page are
        // reloaded. Earlier hints only set the flag that lazyInit checks.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (isCanLoad) {
                mPresent.getAddress();
                mPresent.getOrderList(mPresent.FIRST);
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_base;
    }

    @Override
    protected WaitShipPresent createPresenter() {
        return new WaitShipPresent(this, this);
    }

    @Override
    protected void initView() {
        baseOrderAdapter = new BaseOrderAdapter(getContext(), "WAIT_SHIPPING");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseOrderAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresent.getOrderList(mPresent.REFRESH);
            }
        });
        // Reaching the end of the list requests the next page. getUnDeliverList then ends or
        // completes the load-more state.
        baseOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getOrderList(mPresent.LOAD_MORE);
            }
        }, recyclerView);
        baseOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosintion = position;
                showWaitShipDialog();

            }
        });
        baseOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The address list is cast to Serializable and may still be null here. Request
                // code 102 makes onActivityResult reload the first page after the detail screen
                // returns data.
                ARouter.getInstance().
                        build("/module_mine/activity/orderinfo")
                        .withSerializable("address", (Serializable) mAddressList)
                        .withString("mode", "WAIT_SHIPPING")
                        .withSerializable("orderinfo", baseOrderAdapter.getData().get(position))
                        .navigation(getActivity(), 102);

            }
        });
        // Set last, after every listener is attached, because setUserVisibleHint starts loading as
        // soon as this flag is true.
        isCanLoad = true;
    }

    /**
     * The dialog is built on first use and kept afterwards. clear runs after show on every
     * opening, so each opening resets the dialog's inputs.
     */
    private void showWaitShipDialog() {
        if (mAddressList != null) {
            if (waitShipDialog == null) {
                waitShipDialog = new WaitShipDialog(getActivity(), 0, mAddressList);
                onKeyBoardHideListener = waitShipDialog.onKeyBoardHideListener;
                waitShipDialog.setWaitShipInfoListener(waitShipInfoListener);
            }
            waitShipDialog.show();
            waitShipDialog.clear();
        }


    }

    private WaitShipDialog.WaitShipInfoListener waitShipInfoListener = new WaitShipDialog.WaitShipInfoListener() {

        @Override
        public void ship(int addressId, String expressNumber) {
            // The order number is read from the adapter at mPosintion when the user confirms, so
            // the row must still be at that position.
            mPresent.ship(mPosintion, addressId, expressNumber, baseOrderAdapter.getData().get(mPosintion).getOrderNum());
        }
    };

    @Override
    public void getUnDeliverList(List<BaseOrderItemResponse> list, int totalConut) {
        // Called for every result, so the pull-to-refresh indicator stops whichever request type
        // produced it.
        smartRefreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            baseOrderAdapter.setNewData(list);
            // For example, 20 rows with a total of 20 calls loadMoreEnd and no further LOAD_MORE
            // request is made. 10 rows with a total of 25 calls loadMoreComplete, so scrolling to
            // the end can request more.
            if (list.size() == totalConut) {
                baseOrderAdapter.loadMoreEnd();
            } else {
                baseOrderAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list clears the rows and shows the no-data layout.
            baseOrderAdapter.setNewData(list);
            baseOrderAdapter.setEmptyView(R.layout.module_no_date, recyclerView);
        }

    }

    @Override
    public void getAddress(List<AddressBean> data) {
        mAddressList = data;
    }

    @Override
    public void shipOrder(boolean successful) {
        // The dialog closes whether or not shipping succeeded. On success the adapter redraws from
        // its current data and shows the no-data layout when no items remain.
        waitShipDialog.dismiss();
        if (successful) {
            baseOrderAdapter.notifyDataSetChanged();
            if (baseOrderAdapter.getItemCount() == 0) {
                baseOrderAdapter.setEmptyView(R.layout.module_no_date, recyclerView);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is created on each resume and stored in the field, so onPause removes the
        // same instance it added.
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                if (onKeyBoardHideListener == null) {
                    return;
                }
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Non-zero bottom and oldBottom skip layout passes that have no previous size. For
                // example, bottom 1920 with a visible frame bottom of 1920 gives 0 and reports
                // true. A frame bottom of 1100 gives 820 and reports false.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    onKeyBoardHideListener.onKeyHide(true);
                } else {
                    onKeyBoardHideListener.onKeyHide(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(onLayoutChangeListener);
    }

    /**
     * Only the first page of orders is requested again. The addresses are not reloaded.
     */
    @Override
    public void onNetWorkErrorClick() {
        mPresent.getOrderList(mPresent.FIRST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored completely, including the call to the superclass.
        if (data == null) return;
        // Code 101 carries an addressNumber string for an existing dialog. Code 102 comes from the
        // order detail screen and reloads the first page.
        if (requestCode == 101) {
            String addressNumber = data.getStringExtra("addressNumber");
            if (waitShipDialog != null && addressNumber != null) {
                waitShipDialog.setAddressNumber(addressNumber);
            }
        } else if (requestCode == 102) {
            mPresent.getOrderList(mPresent.FIRST);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released together with the fragment. A later
        // showWaitShipDialog call would build a new one.
        if (waitShipDialog != null) {
            waitShipDialog.dismiss();
            waitShipDialog = null;
        }
    }
}
