/*
 * Shows the installed version and, when the cached update response has isUpdate equal to "YES",
 * also shows the newer version and an update link that opens an UpdateDialog. The dialog's update
 * button starts the APK download through DownUtils. Progress events update the dialog until the
 * downloaded size equals the total size, and then the file at the external storage root is
 * installed. From Android O, installing needs the unknown-sources permission, so the activity
 * opens that settings page and continues the install in onActivityResult. One dialog instance is
 * reused across clicks and released in onDestroy.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.dialog.UpdateDialog;
import com.brinevio.common.utils.DownUtils;
import com.brinevio.common.utils.VersionUtils;
import com.brinevio.net.http.response.mine.UpdownResponse;
import com.brinevio.net.http.utils.LogUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

import java.io.File;

import rx.Observer;

import zlc.season.rxdownload.entity.DownloadStatus;

public class AboutActivity extends BaseUIActivity {
    @Override
    public BaseMvpPresent ProvidePresent() {
        return null;
    }

    @Override
    public void initView() {
        // The update views stay hidden unless a cached response exists and its isUpdate matches
        // "YES" exactly, including case.
        if (UpdownResponse.getUpDownResponse() != null && UpdownResponse.getUpDownResponse().getIsUpdate().equals("YES")){
            tv_new_version.setText("版本号:  V"+ UpdownResponse.getUpDownResponse().getVersionName());
            tv_new_version.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUpdownDialog();
                }
            });
        }
        tv_version.setText("版本号:  V"+ VersionUtils.getLocalVersionName(mContext));
    }
    /**
     * Request code that links the unknown-sources settings screen to its result in
     * onActivityResult.
     */
    private int INSTALL_PERMISS_CODE = 106;
    /**
     * Passed to DownUtils as the download name, and each install call looks for this same name at
     * the external storage root, so the two must agree.
     */
    private String ApkName = "bobogou.apk";
    @BindView(R2.id.tv_version)
    TextView tv_version;
    @BindView(R2.id.tv_new_version)
    TextView tv_new_version;
    @BindView(R2.id.tv_update)
    TextView tv_update;
    @Override
    public CharSequence getBarTitle() {
        return "关于";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_about;
    }



    /**
     * Created on the first update click, reused after that, and cleared in onDestroy.
     */
    private UpdateDialog updateDialog;

    /**
     * The first call builds the dialog and wires its button to start the download. Later calls
     * show it again, reset it to the non-downloading state with setDownUi(false), and reapply the
     * message and the forced-update setting. When forcedUpdate is "YES", showDeL(false) is applied
     * on both paths.
     */
    private void showUpdownDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(mContext);
            updateDialog.show();
            if (UpdownResponse.getUpDownResponse().getForcedUpdate().equals("YES")){
                updateDialog.showDeL(false);
            }
            updateDialog.setUpdateMsg(UpdownResponse.getUpDownResponse().getUpdateMessage());
            updateDialog.setUpdaOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downApk();
                    // Switches the dialog to its downloading view as soon as the download has been
                    // started.
                    updateDialog.setDownUi(true);
                }
            });
        } else {
            updateDialog.show();
            updateDialog.setDownUi(false);
            if (UpdownResponse.getUpDownResponse().getForcedUpdate().equals("YES")){
                updateDialog.showDeL(false);
            }
            updateDialog.setUpdateMsg(UpdownResponse.getUpDownResponse().getUpdateMessage());
        }
    }

    private void downApk() {
        DownUtils.downApk(UpdownResponse.getUpDownResponse().getDownloadLink(), ApkName, new Observer<DownloadStatus>() {
            @Override
            public void onNext(DownloadStatus downloadStatus) {
                // Completion is detected here by equal sizes, not in onCompleted. For example,
                // 5,000,000 of 5,000,000 bytes starts the install, while 4,999,999 only updates
                // the progress.
                if (downloadStatus.getDownloadSize() == downloadStatus.getTotalSize()) {
                    // From API 26 the app must be allowed to install packages. Without that
                    // permission the user is sent to the per-app settings screen, and installing
                    // resumes in onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (haveInstallPermission) {
                            VersionUtils.installAPK(new File(Environment.getExternalStorageDirectory().toString(), ApkName), mContext);
                            updateDialog.dismiss();
                        } else {
                            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, INSTALL_PERMISS_CODE);
                        }
                    } else {
                        VersionUtils.installAPK(new File(Environment.getExternalStorageDirectory().toString(), ApkName), mContext);
                        updateDialog.dismiss();
                    }
                } else {
                    updateDialog.showProgress(downloadStatus);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.s(mContext, "下载失败");
                // The dialog goes back to its update button, so the download can be tried again.
                if (updateDialog != null) {
                    showUpdownDialog();
                }
            }

            @Override
            public void onCompleted() {
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before the reference is dropped keeps the dialog window from staying attached
        // to a finished activity.
        if (null != updateDialog) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("install",requestCode+"==="+resultCode);
        // The install runs only when the settings screen returns RESULT_OK for this request code.
        // Any other result during a forced update reopens the settings screen, so the prompt
        // repeats until RESULT_OK arrives.
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            VersionUtils.installAPK(new File(Environment.getExternalStorageDirectory().toString(), ApkName), mContext);
            updateDialog.dismiss();
        } else if (UpdownResponse.getUpDownResponse().getForcedUpdate().equals("YES")) {
            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            startActivityForResult(intent, INSTALL_PERMISS_CODE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
