/*
 * Camera setup is split between onResume and the surface callbacks: startPreview runs only once
 * the camera is open and the surface exists, so whichever of onResume or surfaceCreated comes
 * second starts it. Decoded frames and typed codes both end in onCode. In address mode onCode
 * returns at once; otherwise it pauses decoding and asks the presenter, whose answer comes back to
 * showVerifyInfo, which routes on or resumes scanning.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.contract.ScanCodeContract;
import com.lanroro.module_mine.present.ScanCodePresent;

import java.io.IOException;

/**
 * 扫一扫：显示时打开后置相机，预览显示在窗口里，每一帧预览经 onPreviewFrame 解码（二维码或条形码），
 * 退到后台或关闭时释放相机；扫不出时也可手动输入。
 * mode "code"：按码查核销信息，卡券打开卡券核销页，自提订单打开订单核销页；
 * mode "address"：把码作为 addressNumber 交回打开者（发货时的物流单号）。
 */
public class ScanCodeActivity extends BaseUIActivity<ScanCodePresent> implements ScanCodeContract.ScanCodeView,
        SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView mPreview;
    private Camera mCamera;
    /**
     * Read in onResume before the preview callback is set, so onPreviewFrame never sees it null.
     */
    private Camera.Size mPreviewSize;
    // 预览的 surface 已创建（才能开始预览）
    private boolean mHasSurface;
    private EditText mEtCode;
    private String mMode;
    /**
     * The code last sent for verification, passed on as the "code" extra once the answer arrives.
     */
    private String mCode;
    // 查询中不再解码后续的帧
    private boolean mScanning = true;
    /**
     * One reader is reused for every frame.
     */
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
        // Any mode other than "address", including a missing extra, takes the verification path in
        // onCode.
        mMode = getIntent().getStringExtra("mode");
        mPreview = findViewById(R.id.sv_scan_preview);
        mPreview.getHolder().addCallback(this);
        mEtCode = findViewById(R.id.et_scan_code);
        findViewById(R.id.tv_scan_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed code, trimmed, takes the same path as a decoded one.
                onCode(mEtCode.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            // 相机被占用或未授权，mCamera 仍为 null
        }
        if (mCamera == null) {
            // 没有后置相机或相机打不开：仍可手动输入
            ToastUtils.showShort("无法打开相机");
            return;
        }
        // Frames arrive at the camera's current preview size, which is not changed here;
        // onPreviewFrame needs it to size the frame buffer.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        // Rotates only what is displayed; the frame bytes keep the sensor's orientation, and the
        // decoder works on them unrotated.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered for
            // a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        if (mCamera == null || !mHasSurface) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            ToastUtils.showShort("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    /**
     * 相机的一帧预览（NV21）：解码其亮度，帧里有码就交给 onCode，没有就等下一帧。
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mScanning) {
            return;
        }
        // The luminance source reads the first width×height bytes, the Y plane of NV21, with no
        // crop or flip; for 640×480 that is 307,200 bytes.
        int width = mPreviewSize.width;
        int height = mPreviewSize.height;
        try {
            String text = mReader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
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
        // Set before the request, so frames that arrive in the meantime return early.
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
        // A response with a coupon opens coupon verification, otherwise order verification opens;
        // the receiving screen must read the same "conponInfo" key.
        ARouter.getInstance().build(info.getCouponPojo() != null ? "/module_mine/activity/couponVerify" : "/module_mine/activity/verification")
                .withSerializable("conponInfo", info)
                .withString("code", mCode)
                .navigation();
        // Finishing leaves the scanner out of the back stack after routing.
        finish();
    }
}
