package com.brinevio.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment that shows the Dialog its OnCallDialog builds, so the dialog follows the
 * fragment's lifecycle (see DialogFragmentHelper).
 */
public class CommonDialogFragment extends DialogFragment {

    private OnCallDialog mOnCallDialog;
    private OnDialogCancelListener mCancelListener;
    private boolean mDimEnabled = true;
    private int mGravity = -1;
    private int mWidth;
    private int mHeight;

    /**
     * @param cancelable     whether back and a touch outside close the dialog
     * @param cancelListener told when the dialog is cancelled; may be null
     */
    public static CommonDialogFragment newInstance(OnCallDialog callDialog, boolean cancelable,
                                                   OnDialogCancelListener cancelListener) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setCancelable(cancelable);
        fragment.mCancelListener = cancelListener;
        fragment.mOnCallDialog = callDialog;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mOnCallDialog == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mOnCallDialog.getDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mGravity != -1) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = mGravity;
            lp.width = mWidth;
            lp.height = mHeight;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    public void setBackgroundDimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
    }

    /**
     * Places the dialog window: a Gravity value and the window's width and height (pixels, or
     * -1 MATCH_PARENT / -2 WRAP_CONTENT).
     */
    public void setShowLocation(int gravity, int width, int height) {
        mGravity = gravity;
        mWidth = width;
        mHeight = height;
    }

    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }
}
