/*
 * Shows the anchors the user follows in a list, with pull-to-refresh, paging and unfollowing.
 * initView sets up the list and asks AttentionPresent for the first load. The presenter answers
 * through showAttentionList, and after an unfollow through removeItem. Refresh, load-more and
 * network-error retry all go back through getAttentionList with REFRESH or LOAD_MORE, and the
 * unfollow dialog hands the chosen row to deleteFocus.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.AttentionConsract;
import com.lanroro.module_mine.present.AttentionPresent;
import com.lanroro.module_mine.ui.adapter.AttentionAdapter;
import com.lanroro.module_mine.ui.dialog.CommonDialog;

import java.util.List;

public class AttentionActivity extends BaseUIActivity<AttentionPresent> implements AttentionConsract.IAttentionView {

    @BindView(R2.id.rv_attention)
    RecyclerView        mRecyclerAttention;
    @BindView(R2.id.smartAttention)
    SmartRefreshLayout  smartRefreshLayout;

    /**
     * Adapter position of the row whose unfollow dialog was opened last. The confirm button reads
     * it when pressed, so the one reused dialog always acts on the latest row clicked.
     */
    private int               delPosition = 0;
    private AttentionAdapter  mAttentionAdapter;
    private CommonDialog      commonDialog;

    @Override
    public AttentionPresent ProvidePresent() {
        return new AttentionPresent(this, this);
    }

    @Override
    public CharSequence getBarTitle() {
        return "我的关注";
    }

    @Override
    public int getContentViewId() {
        return  R.layout.module_mine_activity_attention;
    }

    @Override
    public void initView() {
        setDivideLine(true);
        mPresent.getAttentionList(mPresent.FIRST);
        mRecyclerAttention.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAttentionAdapter = new AttentionAdapter();
        mRecyclerAttention.setAdapter(mAttentionAdapter);
        // Pull-to-refresh reloads with REFRESH, and showAttentionList ends the refresh animation
        // when data arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getAttentionList(mPresent.REFRESH);
            }
        });
        //点击取消关注
        mAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                delPosition = position;
                // The dialog is built on the first click only and reused afterwards, so later
                // clicks just swap its message for the new row's anchor name.
                if (commonDialog == null) {
                    commonDialog = CommonDialog.Builder(mContext).setTitle("提示")
                            .setMessage("是否取消关注" + mAttentionAdapter.getData().get(delPosition)
                            .getAnchorName())
                            .setOnCancelClickListener("取消", new CommonDialog.onCancelClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                }
                            })
                            .setOnConfirmClickListener("确认", new CommonDialog.onConfirmClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                    // Only the position is passed on. The presenter makes the
                                    // request and reports back through removeItem.
                                    mPresent.deleteFocus(delPosition);
                                }
                            })
                            .build();
                } else {
                    commonDialog.setMsaage("是否取消关注" + mAttentionAdapter.getData().get(position)
                            .getAnchorName());
                }
                commonDialog.show();
            }
        });

        //加载更多
        mAttentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getAttentionList(mPresent.LOAD_MORE);
            }
        }, mRecyclerAttention);
    }

    @Override
    public void showAttentionList(List<MyAttentionItemResponse> attentionItemList) {
        // The refresh animation is stopped first so that it also ends when the result is empty.
        smartRefreshLayout.finishRefresh();
        if (attentionItemList != null && attentionItemList.size() > 0) {
            // setNewData replaces the adapter's whole list with what the presenter sends.
            mAttentionAdapter.setNewData(attentionItemList);
            // Paging stops once the list holds as many items as the presenter's totalConut, for
            // example 20 items against a total of 20.
            if (attentionItemList.size() == mPresent.totalConut) {
                mAttentionAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty result shows the no-data layout instead of rows.
            mAttentionAdapter.setEmptyView(R.layout.module_no_date, mRecyclerAttention);
        }
    }

    @Override
    public void removeItem(int position) {
        ToastUtils.showShort("取消关注成功");
        // The list is redrawn from the adapter's current data, and if that leaves no items the
        // no-data layout is shown.
        mAttentionAdapter.notifyDataSetChanged();
        if (mAttentionAdapter.getItemCount() == 0) {
            mAttentionAdapter.setEmptyView(R.layout.module_no_date, mRecyclerAttention);
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        // Tapping the network error view retries with a REFRESH load.
        mPresent.getAttentionList(mPresent.REFRESH);
    }
}
