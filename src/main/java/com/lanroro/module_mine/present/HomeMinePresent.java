/*
 * Backs the "mine" home tab in a fragment. It fetches the user's profile, merchant earnings and
 * anchor earnings, and each one goes to its own view callback, with null on failure. Each fetch is
 * separate, so they can be called in any order. checkStoragePermission opens the code scanner only
 * when camera and storage-read permissions are already granted. Otherwise it requests them and
 * returns without opening the scanner.
 */
package com.lanroro.module_mine.present;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.HomeMineConsract;

import java.util.List;

public class HomeMinePresent extends BaseMvpPresent<HomeMineConsract.IHomeMineView> {
    /**
     * Request code used when asking for camera and storage permissions. The permission result
     * comes back to the host under this number.
     */
    public static final int PERMISSION_READ_AND_CAMERA = 101;
    /**
     * Request code the scanner screen is started with. Its result is delivered back to the
     * activity under this number.
     */
    public static final int RESULT_REQUEST_CODE = 103;


    private RxFragment mFragment;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;


    public HomeMinePresent(RxFragment fragment, HomeMineConsract.IHomeMineView homeMineView) {
        super(homeMineView);
        mFragment = fragment;
    }


    public void getInforMsg() {
        // Unlike getMerchantMsg and getAnchorMsg, this onFail does not call super.onFail. A
        // failure therefore runs only the view callback with null.
        ApiUtils.getInforMsg(mFragment, new DefaultObserver<BaseResponse<MyInforMsgResponse>>(mvpView, false, true, mFragment.getContext()) {
            @Override
            public void onSuccess(BaseResponse<MyInforMsgResponse> baseResponse) {
                MyInforMsgResponse response = baseResponse.getData();
                mvpView.showInforMsg(response);
                // The profile is shown first and then saved through the response type's static
                // saveMyInfor.
                MyInforMsgResponse.saveMyInfor(response);
            }

            @Override
            public void onFail(BaseResponse<MyInforMsgResponse> response) {
                mvpView.showInforMsg(null);
            }
        });
    }

    public void getMerchantMsg() {
        // A failure still calls DefaultObserver's own handling first, and then gives the view
        // null.
        ApiUtils.getMerchantEarningsInfor(mFragment.getContext(), new DefaultObserver<BaseResponse<MerchantEarningsResponse>>(false, mFragment.getContext()) {
            @Override
            public void onSuccess(BaseResponse<MerchantEarningsResponse> merchantEarningsResponse) {
                mvpView.getMerchantEarningsInfor(merchantEarningsResponse.getData());
            }

            @Override
            public void onFail(BaseResponse<MerchantEarningsResponse> response) {
                super.onFail(response);
                mvpView.getMerchantEarningsInfor(null);
            }
        });
    }

    public void getAnchorMsg() {
        ApiUtils.getAnchorEarningsInfor(mFragment.getActivity(), new DefaultObserver<BaseResponse<List<AnchorEaringsResponse>>>(false, mFragment.getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<AnchorEaringsResponse>> anchorEaringsResponse) {
                // The whole response wrapper is passed on, not the unwrapped list, so the view
                // reads the data and code itself.
                mvpView.getAnchorEarningsInfor(anchorEaringsResponse);

            }

            @Override
            public void onFail(BaseResponse<List<AnchorEaringsResponse>> response) {
                super.onFail(response);
                mvpView.getAnchorEarningsInfor(null);
            }
        });
    }

    //权限判断和申请
    public void checkStoragePermission() {
        // Both checks need the fragment to be attached, because one uses its activity and the
        // other its context.
        int result = ActivityCompat.checkSelfPermission(mFragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(mFragment.getContext(), Manifest.permission.CAMERA);

        // The scanner opens only when both storage read and camera are granted. Otherwise
        // permissions are requested under PERMISSION_READ_AND_CAMERA, and this call does not open
        // the scanner.
        if ((result == PackageManager.PERMISSION_DENIED) || (resultCAMERA == PackageManager.PERMISSION_DENIED)) {
            // Both permissions are requested together even if only one is denied. The system
            // dialog normally skips any that are already granted.
            String[] permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(
                    mFragment.getActivity(), permissions, HomeMinePresent.PERMISSION_READ_AND_CAMERA);
        } else {
            // The scanner route gets a "mode" extra with the value "code" and is started for a
            // result with RESULT_REQUEST_CODE, so the scanned result comes back to the hosting
            // activity.
            ARouter.getInstance().build("/module_mine/activity/scancode").withString("mode", "code").navigation(mFragment.getActivity(), RESULT_REQUEST_CODE);

        }
    }

}
