/*
 * Renders the personal "mine" screen: profile header, follow and fan counts, merchant and anchor
 * earnings panels and merchant order counters, and sends taps to other module screens by ARouter
 * path. On start it asks HomeMinePresent for fresh profile data and meanwhile paints what the
 * static MyInforMsgResponse cache already holds. Replies come back through the IHomeMineView
 * callbacks. showInforMsg fills the profile and, for merchants, calls getMerchantMsg. Merchant
 * earnings arrive in getMerchantEarningsInfor, and anchor income is written by showInforMsg and by
 * getAnchorEarningsInfor. Which panels show depends on the "YES" flags of the profile record.
 */
package com.lanroro.module_mine.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.HomeMineConsract;
import com.lanroro.module_mine.present.HomeMinePresent;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HomeMineFragment extends BaseLazyFragment<HomeMinePresent> implements HomeMineConsract.IHomeMineView {
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_compile)
    TextView tv_compile;
    @BindView(R2.id.tv_introduction)
    TextView tv_introduction;

    /**
     * Shows the follow count from getFocusCount, and tv_fans shows the fan count from
     * getFavoriteCount; only showInforMsg writes these two views.
     */
    @BindView(R2.id.tv_attrntion)
    TextView tv_attrntion;
    @BindView(R2.id.tv_fans)
    TextView tv_fans;

    @BindView(R2.id.iv_head)
    CircleImageView iv_head;

    /**
     * Made visible only when the profile's getIsAnchor is "YES"; tapping it opens the anchor
     * earnings screen.
     */
    @BindView(R2.id.cl_anchor_earnings)
    ConstraintLayout cl_anchor_earnings;
    @BindView(R2.id.cl_merchant_earnings)
    ConstraintLayout cl_merchant_earnings;

    /**
     * Merchant order section, visible only for merchants; showInforMsg fills the six counters
     * below from the merchant counts, and each counter's tile opens the order list in its own
     * mode.
     */
    @BindView(R2.id.ll_order_managment)
    LinearLayout mLinearOrderManagment;
    @BindView(R2.id.tv_wait_pay)
    TextView mTvWaitPayNumber;
    @BindView(R2.id.tv_wait_confirm)
    TextView mTvWaitConfirmNumber;
    /**
     * Bound to the logistics count view, but it shows the merchant wait-ship count.
     */
    @BindView(R2.id.tv_logistics_count)
    TextView mTvWaitShipNumber;
    @BindView(R2.id.tv_wait_stock)
    TextView mTvWiatStockNumber;
    /**
     * Shows getMerchantWaitShopPickUpCount.
     */
    @BindView(R2.id.tv_wait_stock_up)
    TextView mTvWaitStockUpNumber;
    @BindView(R2.id.tv_complete)
    TextView mTvCompleteNumber;

    /**
     * Badge shown only when the profile marks the user as an anchor.
     */
    @BindView(R2.id.img_authentication)
    ImageView img_authentication;

    /**
     * Shown only when the user is neither merchant nor anchor.
     */
    @BindView(R2.id.tv_noanchor)
    TextView tv_noanchor;

    /**
     * Merchant earnings amount; only getMerchantEarningsInfor sets it, and always through
     * userDecimalFormat.
     */
    @BindView(R2.id.tv_money_shanghu)
    ShowMoneyTextView showMoneyTextViewShanghu;
    /**
     * Anchor income amount. showInforMsg writes the raw number as text, and getAnchorEarningsInfor
     * overwrites it with a formatted sum.
     */
    @BindView(R2.id.tv_money_zhubo)
    ShowMoneyTextView showMoneyTextViewZhubo;

    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }


    @Override
    protected void initView() {
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_home_mine;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh request goes out first, and the cached profile is then painted at once so
        // the header is not blank while the request runs. Only name, avatar, introduction and
        // anchor badge are painted here; counts and panels wait for showInforMsg.
        mPresent.getInforMsg();

        if (MyInforMsgResponse.getMyInfor() != null) {
            // A null anchor name falls back to the WeChat nickname from UserInfo, and a null
            // avatar falls back to the WeChat head image URL.
            tv_user_name.setText(MyInforMsgResponse.getMyInfor().getAnchorName() == null ? UserInfo.getUserInfo().getWechatNickName() : MyInforMsgResponse.getMyInfor().getAnchorName());
            ImageLoaderUtil.loadImageToCircleHeader(MyInforMsgResponse.getMyInfor().getAvatar() == null ? UserInfo.getUserInfo().getWechatHeadimgurl() : MyInforMsgResponse.getMyInfor().getAvatar(), iv_head);
            // A null or empty description shows a fixed prompt text instead.
            if (MyInforMsgResponse.getMyInfor().getDescription() != null && !MyInforMsgResponse.getMyInfor().getDescription().equals("")) {
                tv_introduction.setText(MyInforMsgResponse.getMyInfor().getDescription());
            } else {
                tv_introduction.setText("您还没有编辑简介");
            }
            img_authentication.setVisibility(MyInforMsgResponse.getMyInfor().getIsAnchor().equals("YES") ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected HomeMinePresent createPresenter() {
        return new HomeMinePresent(this, this);
    }

    /**
     * The annotation takes its ids from R2, whose values are constants usable in annotations
     * inside a library module. The body compares against R ids, which are not constants there, so
     * it uses an if/else chain instead of a switch.
     */
    @OnClick({R2.id.linear_verification, R2.id.ll_wait_stock_up, R2.id.ii_wait_pay, R2.id.ll_wait_confirm,
            R2.id.ll_wait_ship, R2.id.ll_complete, R2.id.ll_wait_stock, R2.id.ll_order,
            R2.id.rl_img, R2.id.iv_setting, R2.id.linear_merchant, R2.id.linear_anchor, R2.id.linear_fans,
            R2.id.linear_attention, R2.id.cl_anchor_earnings, R2.id.cl_merchant_earnings, R2.id.tv_compile})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_setting) {
            ARouter.getInstance().build("/module_mine/activity/setting").navigation();

        } else if (id == R.id.linear_merchant) {
            ARouter.getInstance().build("/module_mine/activity/merchant").navigation();

        } else if (id == R.id.linear_anchor) {
            ARouter.getInstance().build("/module_mine/activity/anchor").navigation();

        } else if (id == R.id.linear_fans) {
            ARouter.getInstance().build("/module_mine/activity/fans").navigation();

        } else if (id == R.id.linear_attention) {
            ARouter.getInstance().build("/module_mine/activity/attention").navigation();

        } else if (id == R.id.cl_anchor_earnings) {
            ARouter.getInstance().build("/module_mine/activity/anchorernings").navigation();

        } else if (id == R.id.cl_merchant_earnings) {
            ARouter.getInstance().build("/module_mine/activity/merchanternings").navigation();

        } else if (id == R.id.tv_compile) {
            // The edit button and the avatar area both open the same profile editing screen.
            ARouter.getInstance().build("/module_mine/activity/changeinformation").navigation();
        }else if (id == R.id.rl_img) {
            ARouter.getInstance().build("/module_mine/activity/changeinformation").navigation();
        } else if (id == R.id.ll_order) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .navigation();
        } else if (id == R.id.ll_wait_confirm) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 3)
                    .navigation();
        } else if (id == R.id.ii_wait_pay) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 0)
                    .navigation();
        } else if (id == R.id.ll_complete) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 5)
                    .navigation();
        } else if (id == R.id.ll_wait_stock) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 2)
                    .navigation();
        } else if (id == R.id.ll_wait_ship) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 1)
                    .navigation();
        } else if (id == R.id.ll_wait_stock_up) {
            ARouter.getInstance().build("/module_mine/activity/order")
                    .withInt("mode", 4)
                    .navigation();
        } else if (id == R.id.linear_verification) {
            // Verification calls the presenter's storage permission check instead of a route.
            mPresent.checkStoragePermission();
        }


    }

    @Override
    public void showInforMsg(MyInforMsgResponse inforMsgResponse) {
        showSuccess();
        // A null reply falls back to the cached profile. Only when that is also null does the else
        // branch show the bare WeChat identity and hide both earnings panels.
        if (inforMsgResponse == null) {
            inforMsgResponse = MyInforMsgResponse.getMyInfor();//从本地取数据
        }
        if (inforMsgResponse != null) {
            tv_user_name.setText(inforMsgResponse.getAnchorName() == null ? UserInfo.getUserInfo().getWechatNickName() : inforMsgResponse.getAnchorName());
            ImageLoaderUtil.loadImageToCircleHeader(inforMsgResponse.getAvatar() == null ? UserInfo.getUserInfo().getWechatHeadimgurl() : inforMsgResponse.getAvatar(), iv_head);
            // Appending "" turns each count into a String, so setText never reads a number as a
            // string resource id.
            tv_attrntion.setText(inforMsgResponse.getFocusCount() + "");
            tv_fans.setText(inforMsgResponse.getFavoriteCount() + "");
            cl_merchant_earnings.setVisibility(inforMsgResponse.getIsMerchant().equals("YES") ? View.VISIBLE : View.GONE);
            cl_anchor_earnings.setVisibility(inforMsgResponse.getIsAnchor().equals("YES") ? View.VISIBLE : View.GONE);
            if (inforMsgResponse.getDescription() != null && !inforMsgResponse.getDescription().equals("")) {
                tv_introduction.setText(inforMsgResponse.getDescription());
            } else {
                tv_introduction.setText("您还没有编辑简介");
            }

            img_authentication.setVisibility(inforMsgResponse.getIsAnchor().equals("YES") ? View.VISIBLE : View.GONE);
            // For merchants, the order counters are filled from the reply and merchant earnings
            // are requested from the presenter; for everyone else the order section is hidden.
            if (inforMsgResponse.getIsMerchant().equals("YES")) {
                mLinearOrderManagment.setVisibility(View.VISIBLE);
                mTvCompleteNumber.setText(inforMsgResponse.getMerchantCompleteCount() + "");
                mTvWaitConfirmNumber.setText(inforMsgResponse.getMerchantWaitConfirmCount() + "");
                mTvWaitShipNumber.setText(inforMsgResponse.getMerchantWaitShipCount() + "");
                mTvWaitPayNumber.setText(inforMsgResponse.getMerchantWaitPayCount() + "");
                mTvWiatStockNumber.setText(inforMsgResponse.getMerchantWaitStockCount() + "");
                mTvWaitStockUpNumber.setText(inforMsgResponse.getMerchantWaitShopPickUpCount() + "");


                mPresent.getMerchantMsg();


            } else {
                mLinearOrderManagment.setVisibility(View.GONE);
            }
            // Written unformatted here, unlike the userDecimalFormat text that the earnings
            // callbacks set.
            showMoneyTextViewZhubo.setText(inforMsgResponse.getAccumulateIncome() + "");


            if (inforMsgResponse.getIsMerchant().equals("YES") || inforMsgResponse.getIsAnchor().equals("YES")) {
                tv_noanchor.setVisibility(View.GONE);
            } else {
                tv_noanchor.setVisibility(View.VISIBLE);
            }
        } else {
            cl_merchant_earnings.setVisibility(View.GONE);
            cl_anchor_earnings.setVisibility(View.GONE);
            tv_user_name.setText(UserInfo.getUserInfo().getWechatNickName());
            ImageLoaderUtil.loadImageToCircleHeader(UserInfo.getUserInfo().getWechatHeadimgurl(), iv_head);
        }


    }

    @Override
    public void getMerchantEarningsInfor(MerchantEarningsResponse data) {
        // A null reply shows zero, formatted as "0".
        if (data != null) {
            showMoneyTextViewShanghu.setText(userDecimalFormat(data.getAccumulateIncome()));
        } else {
            showMoneyTextViewShanghu.setText(userDecimalFormat(0));
        }


    }

    @Override
    public void getAnchorEarningsInfor(BaseResponse<List<AnchorEaringsResponse>> data) {
        // The income of every anchor entry is summed; entries of 100.5 and 20.25 give 120.75,
        // shown as "120.75". A non-null reply with an empty list leaves the current text
        // unchanged, and a null reply shows "0".
        double totalIncome = 0;
        if (data != null) {
            if (data.getData().size() > 0) {
                for (AnchorEaringsResponse anchorEaringsResponse : data.getData()) {
                    totalIncome = totalIncome + anchorEaringsResponse.getAccumulateIncome();
                }
                showMoneyTextViewZhubo.setText(userDecimalFormat(totalIncome));
            }

        } else {
            showMoneyTextViewZhubo.setText(userDecimalFormat(totalIncome));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Uses the default number format for Locale.CHINA: comma grouping and at most three fraction
     * digits, rounded half-even. So 12345.6789 gives "12,345.679" and 0 gives "0".
     */
    public static String userDecimalFormat(double num) {
        return NumberFormat.getInstance(Locale.CHINA).format(num);
    }
}
