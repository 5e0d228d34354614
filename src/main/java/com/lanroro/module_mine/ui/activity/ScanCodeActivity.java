package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.contract.ScanCodeContract;
import com.lanroro.module_mine.present.ScanCodePresent;

/**
 * 扫一扫：相机的每一帧经 onFrame 解码（二维码或条形码），扫不出时也可手动输入。
 * mode "code"：按码查核销信息，卡券打开卡券核销页，自提订单打开订单核销页；
 * mode "address"：把码作为 addressNumber 交回打开者（发货时的物流单号）。
 */
public class ScanCodeActivity extends BaseUIActivity<ScanCodePresent> implements ScanCodeContract.ScanCodeView {
    private ImageView mImgFrame;
    private EditText mEtCode;
    private String mMode;
    private String mCode;
    // 查询中不再解码后续的帧
    private boolean mScanning = true;
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    public ScanCodePresent ProvidePresent() {
        return new ScanCodePresent(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_scan_code;
    }

    @Override
    public CharSequence getBarTitle() {
        return "扫一扫";
    }

    @Override
    public void initView() {
        mMode = getIntent().getStringExtra("mode");
        mImgFrame = findViewById(R.id.img_scan_frame);
        mEtCode = findViewById(R.id.et_scan_code);
        findViewById(R.id.tv_scan_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCode(mEtCode.getText().toString().trim());
            }
        });
    }

    /**
     * 相机的一帧：显示并解码，帧里有码就交给 onCode，没有就等下一帧。
     */
    public void onFrame(Bitmap frame) {
        if (!mScanning) {
            return;
        }
        mImgFrame.setImageBitmap(frame);
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = mReader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            onCode(text);
        } catch (NotFoundException e) {
            // 这一帧里没有可识别的码
        }
    }

    private void onCode(String code) {
        if ("address".equals(mMode)) {
            setResult(RESULT_OK, new Intent().putExtra("addressNumber", code));
            finish();
            return;
        }
        mScanning = false;
        mCode = code;
        mPresent.getVerifyInfo(code);
    }

    @Override
    public void showVerifyInfo(BaseResponse<CouponOrderVerifyResponse> response) {
        if (response == null) {
            // 查询失败（提示已由请求给出），继续扫
            mScanning = true;
            return;
        }
        CouponOrderVerifyResponse info = response.getData();
        ARouter.getInstance().build(info.getCouponPojo() != null ? "/module_mine/activity/couponVerify" : "/module_mine/activity/verification")
                .withSerializable("conponInfo", info)
                .withString("code", mCode)
                .navigation();
        finish();
    }
}
