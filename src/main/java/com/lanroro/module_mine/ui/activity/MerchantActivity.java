/*
 * Shows the user's merchant list and lets them leave a merchant after a confirmation dialog. The
 * presenter from ProvidePresent does the loading and quitting, and reports back through
 * getMerchantList and delItem, which update the adapter and fall back to the empty layout. The
 * list is requested in FIRST mode each time the screen resumes, and in REFRESH mode on pull-down
 * or on a network-error retry. One dialog is built on the first tap and reused, with delPositon
 * carrying the tapped row to the confirm action.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.MerchantItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.MerchantContract;
import com.lanroro.module_mine.present.MerchantPresent;
import com.lanroro.module_mine.ui.adapter.MerchantAdapter;
import com.lanroro.module_mine.ui.dialog.CommonDialog;

import java.util.List;

public class MerchantActivity extends BaseUIActivity<MerchantPresent> implements MerchantContract.IMerchantView {

    /**
     * Owns the rows in mRvMerchant; positions passed by tap callbacks index into its getData list.
     */
    private MerchantAdapter mMerchantAdapter;
    @BindView(R2.id.rv_merchant)
    RecyclerView mRvMerchant;
    @BindView(R2.id.smart_refresh_layout_merchants)
    SmartRefreshLayout smartRefreshLayout;

    private CommonDialog commonDialog; //退出商家的dialog

    private int delPositon;//退出的商家在列表中的位置

    @Override
    public MerchantPresent ProvidePresent() {
        return new MerchantPresent(this,this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded after coming back from
        // another screen as well as on first display.
        mPresent.getMerchantList(mPresent.FIRST);
    }

    @Override
    public void initView() {
        setDivideLine(true);
        mRvMerchant.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMerchantAdapter = new MerchantAdapter();
        mRvMerchant.setAdapter(mMerchantAdapter);

        //退出商家
        mMerchantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the confirm listener below is created only once and
                // reads this field at click time, so it acts on the most recent tap. Example:
                // tapping row 0 builds the dialog; a later tap on row 2 sets delPositon to 2, and
                // confirm then calls quitMerchant(2).
                delPositon = position;
                if (commonDialog==null){
                    // Both listeners refer to the commonDialog field rather than a local, so they
                    // dismiss whichever dialog instance is stored there.
                    commonDialog = CommonDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("是否退出"+mMerchantAdapter.getData().get(delPositon).getMerchantName())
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
                                    // The dialog is closed first and the quit request goes to the
                                    // presenter; the list itself changes later through delItem.
                                    mPresent.quitMerchant(delPositon);
                                }
                            }).build();
                }else {
                    // On reuse only the message is rewritten with the tapped merchant's name; the
                    // title and both listeners stay as they were first built.
                    commonDialog.setMsaage("是否退出"+mMerchantAdapter.getData().get(position).getMerchantName());
                }
                commonDialog.show();
            }

        });

        // Pull-down asks for the list in REFRESH mode; getMerchantList ends the indicator when the
        // data comes back.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getMerchantList(mPresent.REFRESH);
            }
        });
    }

    @Override
    public CharSequence getBarTitle() {
        return "我的商户";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_merchant;
    }


    @Override
    public void getMerchantList(List<MerchantItemResponse> merchantItemResponseList) {
        // Ends the pull-down indicator for any result, so an empty response does not leave it
        // spinning.
        smartRefreshLayout.finishRefresh();
        // A null or empty result shows the empty view in place of any rows shown before.
        if (merchantItemResponseList != null&&merchantItemResponseList.size()>0){
            mMerchantAdapter.setNewData(merchantItemResponseList);
        }else {
            mMerchantAdapter.setNewData(merchantItemResponseList);
            mMerchantAdapter.setEmptyView(R.layout.module_no_date,mRvMerchant);
        }
    }

    @Override
    public void delItem(int position) {
        // Redraws every row and ignores position, so a row disappears only if the adapter's data
        // no longer holds that merchant when this runs.
        mMerchantAdapter.notifyDataSetChanged();
        // Once the last merchant is gone, the empty layout takes the list's place.
        if (mMerchantAdapter.getData().size()==0){
            mMerchantAdapter.setEmptyView(R.layout.module_no_date,mRvMerchant);
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        // Retries in REFRESH mode, the same request a pull-down makes.
        mPresent.getMerchantList(mPresent.REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing is dismissed before the reference is dropped.
        if(commonDialog!=null){
            commonDialog.dismiss();
            commonDialog = null;
        }
    }
}
