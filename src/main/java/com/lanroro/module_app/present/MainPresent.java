/*
 * Presenter for the main screen. It runs a once-per-second countdown that calls queryTreasure when
 * it ends. It also asks the server for update info, passes that info to the view and stores it
 * through UpdownResponse. When the server marks an update, it shows an update dialog whose button
 * downloads an APK; download progress is drawn in the dialog, and once the download is complete
 * the file is handed to the installer. The dialog and the stored response are shared by all the
 * update steps, so getUpdateInfor must run first.
 */
package com.lanroro.module_app.present;

import android.os.Environment;
import android.view.View;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.dialog.UpdateDialog;
import com.brinevio.common.utils.DownUtils;
import com.brinevio.common.utils.PaiMeiTimeUtils;
import com.brinevio.common.utils.VersionUtils;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.UpdownResponse;
import com.luck.picture.lib.tools.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_app.contract.MainContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observer;

import zlc.season.rxdownload.entity.DownloadStatus;

public class MainPresent extends BaseMvpPresent<MainContract.IMainView> implements MainContract.IMainPresent {
    /**
     * The download is given this name, and the install step looks for the same name in the root of
     * external storage, so both places depend on this one value.
     */
    private String ApkName = "bobogou.apk";
    /**
     * Built on the first call to showUpdownDialog and reused afterwards, so its click listener and
     * download UI state carry over between shows.
     */
    private UpdateDialog updateDialog;
    /**
     * Used as the context for the update request, the dialog, the toast and the installer.
     */
    private RxAppCompatActivity mActivity;
    public MainPresent(MainContract.IMainView mvpView, RxAppCompatActivity activity) {
        super(mvpView);
        this.mActivity=activity;
    }

    @Override
    public void queryTreasure() {

    }

    @Override
    public void openTreasure() {

    }

    @Override
    public void timeCount(long seconds) {
        // interval emits 0, 1, 2… with the first tick at once, and take(seconds + 1) keeps seconds
        // + 1 ticks. For seconds = 3, the mapped values are 3, 2, 1, 0 over about three seconds,
        // and then completion calls queryTreasure; for seconds = 0, one tick of 0 is emitted and
        // completion follows at once.
        add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(elapsed -> PaiMeiTimeUtils.secondToMinute(seconds - elapsed))//改成时分秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                }, throwable -> {
                }, () -> queryTreasure()));
    }

    @Override
    public void getUpdateInfor() {
        ApiUtils.getUpdownInfor(mActivity,new DefaultObserver<BaseResponse<UpdownResponse>>(){
            @Override
            public void onSuccess(BaseResponse<UpdownResponse> baseResponse) {
                // The view gets the data before it is stored or checked.
                mvpView.showUpdateMsg(baseResponse.getData());
                // Stored so that showUpdownDialog and the download callbacks read the link,
                // message and forced flag from here, not from this response.
                UpdownResponse.saveUpDownResponse(baseResponse.getData());
                // Only the exact, case-sensitive string "YES" opens the dialog.
                if(baseResponse.getData().getIsUpdate().equals("YES")){
                    showUpdownDialog();
                }
            }

            @Override
            public void onFail(BaseResponse<UpdownResponse> response) {
                // No dialog is shown; failure handling is left to DefaultObserver.
                super.onFail(response);
            }
        });
    }
    private void showUpdownDialog(){
        if(updateDialog==null){
            updateDialog=new UpdateDialog(mActivity);
            updateDialog.show();
            // A forced update calls showDeL(false) on the new dialog.
            if(UpdownResponse.getUpDownResponse().getForcedUpdate().equals("YES")){
                updateDialog.showDeL(false);
            }
            updateDialog.setUpdateMsg(UpdownResponse.getUpDownResponse().getUpdateMessage());
            // One click starts the download and switches the dialog to its download UI.
            updateDialog.setUpdaOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downApk();
                    updateDialog.setDownUi(true);
                }
            });
        }
        updateDialog.show();
    }
    private void downApk(){
        // Progress comes through an RxJava 1 Observer (rx.Observer), not the io.reactivex types
        // used elsewhere in this class.
        DownUtils.downApk(UpdownResponse.getUpDownResponse().getDownloadLink(), ApkName, new Observer<DownloadStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed download is told, and the dialog offers the update again.
                ToastUtils.s(mActivity, "下载失败");
                // The forced-update check is repeated because the dialog is switched back out of
                // its download UI here.
                updateDialog.setDownUi(false);
                if (UpdownResponse.getUpDownResponse().getForcedUpdate().equals("YES")) {
                    updateDialog.showDeL(false);
                }
            }

            @Override
            public void onNext(DownloadStatus status) {
                // The download counts as complete when the downloaded size equals the total size;
                // every other status only moves the progress shown in the dialog.
                if (status.getTotalSize() == status.getDownloadSize()) {
                    //下载完成之后跳转到系统自动安装
                    VersionUtils.installAPK(new File(Environment.getExternalStorageDirectory().toString(), ApkName), mActivity);
                    // The dialog is closed only after the install call returns.
                    updateDialog.dismiss();
                } else {
                    updateDialog.showProgress(status);
                }
            }
        });

    }
}
