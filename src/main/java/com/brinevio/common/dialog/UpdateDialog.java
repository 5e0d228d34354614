/*
 * Shows an app update prompt in a dialog that the user cannot cancel, and switches it between two
 * states: an offer state with an update button and a close icon, and a download state with a
 * progress bar. The caller shows the dialog first, so that onCreate binds the views. After that it
 * calls setUpdateMsg, setUpdaOnClick, setDownUi and showProgress, because those methods read view
 * fields that stay null until onCreate has run.
 */
package com.brinevio.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinevio.common.R;
import com.brinevio.common.widget.TextFollowingProgressBar;

import java.text.DecimalFormat;

import zlc.season.rxdownload.entity.DownloadStatus;

public class UpdateDialog extends Dialog {
    private TextView mTvUpdate;
    private TextView mTvUpdateMsg;
    private ImageView mImgDel;
    private LinearLayout mLinearDown;
    private TextView mTvDownNumber;
    private TextFollowingProgressBar progressBar;
    /**
     * Upper bound given to the progress bar in onCreate; showProgress always produces a
     * percentage, so this must stay at 100.
     */
    private int max = 100;
    private DecimalFormat df =new DecimalFormat("#");


    public UpdateDialog(Context context) {
        this(context,0);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, R.style.upDateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_mine_update_dialog);
        mImgDel = findViewById(R.id.img_del);
        mTvUpdate = findViewById(R.id.tv_update);
        mTvUpdateMsg = findViewById(R.id.tv_msg);
        mLinearDown = findViewById(R.id.linaer_down);
        progressBar = findViewById(R.id.pb_number);
        progressBar.setMax(max);
        mImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDialog.this.dismiss();
            }
        });
        // Outside taps and the back key are both disabled, so the dialog closes through the close
        // icon or a dismiss call from the caller.
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * true hides the update button and the close icon and shows the download row; false brings the
     * offer state back.
     */
    public void setDownUi(boolean isShow) {
        mTvUpdate.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mImgDel.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mLinearDown.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    public void showDeL(boolean isShow) {
        mImgDel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setUpdateMsg(String msg) {
        mTvUpdateMsg.setText(msg);
    }

    public void setUpdaOnClick(View.OnClickListener onClick) {
        mTvUpdate.setOnClickListener(onClick);
    }

    public void showProgress(DownloadStatus downloadStatus){
        // Turns the bytes done into a whole percent, truncated: 2,500,000 of 10,000,000 gives
        // 25.0, which the cast makes 25.
        progressBar.setProgress((int) (downloadStatus.getDownloadSize()*100.0/downloadStatus.getTotalSize()));

    }
}
