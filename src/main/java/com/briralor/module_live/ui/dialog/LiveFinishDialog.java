/*
 * Shows the summary dialog after a live show stops. The constructor stores the
 * LiveShowStopResponse and a start time, inflates and binds the views, and then fills in the
 * streamer's avatar and name, the sales amount, the new-follow count, the order count and a
 * duration clock. Tapping the confirm button or outside the dialog closes it, and onStop halts the
 * clock.
 */
package com.briralor.module_live.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinevio.common.base.BaseDialog;
import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.brinevio.net.http.response.live.LiveShowStopResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.module_live.R;
import com.briralor.module_live.R2;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveFinishDialog extends BaseDialog {

    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_oder_num)
    TextView tvOderNum;
    @BindView(R2.id.tv_sure)
    ShapeTextView tvSure;
    @BindView(R2.id.tv_time)
    Chronometer tvTime;

    private LiveShowStopResponse liveShowStopResponse;
    /**
     * Base time for the Chronometer, in the SystemClock.elapsedRealtime timebase that Chronometer
     * uses.
     */
    private long time;

    public LiveFinishDialog(Context context, LiveShowStopResponse liveShowStopResponse, long time) {
        super(context, R.style.style_default_dialog);
        this.liveShowStopResponse=liveShowStopResponse;
        this.time=time;
        // initView must run before inidata: the bound view fields stay null until
        // ButterKnife.bind, so filling data first would dereference null views.
        initView();
        setGravity();
        setCanceledOnTouchOutside(true);
        inidata();
    }



    private void inidata() {
        // If the stop response or the cached user is missing, the dialog keeps the layout's
        // default text and the clock keeps its default base.
        if (liveShowStopResponse == null||UserInfo.getUserInfo()==null) {
            return;
        }
        ImageLoaderUtil.loadImageToCircleHeader(UserInfo.getUserInfo().getWechatHeadimgurl(), ivHead);
        tvName.setText(UserInfo.getUserInfo().getWechatNickName());
        // The amount is shown as its raw String.valueOf form with no number formatting.
        tvMoney.setText("¥"+String.valueOf(liveShowStopResponse.liveShowAmount));
        tvLookNum.setText(String.valueOf(liveShowStopResponse.newFocusCount));
        tvOderNum.setText(String.valueOf(liveShowStopResponse.buyCount));
        // setBase makes the Chronometer show elapsedRealtime minus time. For example, a time
        // 90,000 ms before now shows 01:30. No start call appears here, so the shown value is not
        // refreshed.
        tvTime.setBase(time);
    }

    private void initView() {
        setContentView(R.layout.module_live_fragment_live_finish_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.tv_sure)
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop without bound views. Stopping a Chronometer that was never
        // started has no effect.
        if (tvTime != null) {
            tvTime.stop();
        }

    }
}
