/*
 * Dialog showing the loading layout with the NetDialog theme; the DialogAnimations window
 * animation is set before the content view is inflated.
 */
package com.brinevio.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.brinevio.common.R;

import pl.droidsonroids.gif.GifImageView;

public class NetLoadingDialog extends Dialog implements DialogInterface.OnDismissListener {

    private GifImageView gifImageView;
    private Context context;

    public NetLoadingDialog(Context context) {
        // Defaults the theme to NetDialog; the second constructor accepts any style.
        this(context, R.style.NetDialog);
    }

    public NetLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = getWindow();
        window.setWindowAnimations(R.style.DialogAnimations);    // 添加动画
        initData();
    }

    private void initData() {
        setContentView(R.layout.dialog_loading);
        gifImageView = findViewById(R.id.progressBar1);
        // Registers the dialog itself as its dismiss listener.
        setOnDismissListener(this);

    }


    public void startLoading(boolean isShow) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
