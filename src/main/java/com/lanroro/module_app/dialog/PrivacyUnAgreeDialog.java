/*
 * Second-step dialog shown when the user declines the privacy notice. Exit finishes the activity
 * from getActivity() and ends the process. Continue only dismisses this dialog, leaving the
 * privacy dialog beneath it on screen.
 */
package com.lanroro.module_app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinevio.common.base.BaseDialog;
import com.lanroro.module_app.R;

public class PrivacyUnAgreeDialog extends BaseDialog {

    private TextView mTvExit,mTvContinue;

    public PrivacyUnAgreeDialog(Context context) {
        this(context,0);
    }

    public PrivacyUnAgreeDialog(Context context, int themeResId) {
        super(context,R.style.style_default_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancelable, so the user has to pick one of the two buttons to leave.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.module_app_privacyagree_dialog);

        mTvExit = (TextView) findViewById(R.id.privacy_exit);
        mTvContinue = (TextView) findViewById(R.id.privacy_contiune);

        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                // After the activity is finished, System.exit(0) also stops the process, so no
                // other activity of the app stays running.
                System.exit(0);
            }
        });

        mTvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
