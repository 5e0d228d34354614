/*
 * Shows dialogs hosted by CommonDialogFragment, so they follow the fragment lifecycle. Each show
 * method passes a builder lambda that turns a Context into an AlertDialog. It then sets up the
 * fragment and hands it to showDialog, which shows the fragment under a tag, or dismisses it if it
 * is already added. The listener interfaces at the end carry button clicks and seek bar progress
 * back to the caller.
 */
package com.brinevio.common.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brinevio.common.R;
import com.bumptech.glide.Glide;

/**
 * @description Fragment生命周期内的dialog管理，可以避免异常和dialog不显示出问题
 */
public class DialogFragmentHelper {
    /**
     * Tag under which showTips adds its fragment.
     */
    public static final String TAG = DialogFragmentHelper.class.getSimpleName();

    /**
     * Style used for the AlertDialog that showTips builds.
     */
    private static final int TIPS_THEME = R.style.Base_AlertDialog;
    private static final int PROGRESS_THEME = R.style.Base_AlertDialog;

    /**
     * Works as a toggle: an instance that is already added is dismissed instead of shown again, so
     * passing the same fragment twice closes it. The tag lets FragmentManager find the fragment
     * later.
     */
    public static void showDialog(DialogFragment dialogFragment, FragmentManager fragmentManager, String tag) {
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            dialogFragment.show(fragmentManager, tag);
        }
    }

    public static void showTips(FragmentManager fragmentManager, String message) {
        // The lambda builds a plain message dialog; message is captured and read only when the
        // dialog is created.
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TIPS_THEME);
            builder.setMessage(message);
            return builder.create();
        }, true, null);

        // Each call makes a new fragment, and isAdded is false for it, so showDialog always shows
        // it.
        showDialog(dialogFragment, fragmentManager, TAG);
    }

    /**
     * 双排连麦邀请弹窗
     */
    public static DialogFragment showLianMai(FragmentManager fragmentManager, String imgUrl,
                                             String name, OnTowClickListener listener) {
        // Inflates the two-button invite layout. The name and avatar are filled only when
        // StringUtil.notEmpty accepts them; otherwise the layout defaults stay.
        final CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonDialogGlobal);
            final View view = View.inflate(context, R.layout.dialog_lian_mai, null);
            builder.setView(view);
            // The dialog is created before the click handlers are set, so those lambdas can
            // capture it and dismiss it.
            final AlertDialog dialog = builder.create();

            ImageView iv_head = view.findViewById(R.id.iv_head);
            TextView tv_name = view.findViewById(R.id.tv_name);

            if (StringUtil.notEmpty(name)) {
                tv_name.setText(name);
            }

            if (StringUtil.notEmpty(imgUrl)) {
                Glide.with(context).load(imgUrl).into(iv_head);
            }

            // Both buttons dismiss the dialog first, then report onClick1 for the left button and
            // onClick2 for the right; with a null listener they only dismiss.
            view.findViewById(R.id.btn_left).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick1();
                }
            });
            view.findViewById(R.id.btn_right).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick2();
                }
            });

            return dialog;
        }, false, null);
        // Dims the screen behind the dialog.
        dialogFragment.setBackgroundDimEnabled(true);// 设置背景是否变暗
        showDialog(dialogFragment, fragmentManager, "showLianMai");
        // Returned so the caller can dismiss the dialog later.
        return dialogFragment;
    }

    /**
     * 美颜调节弹窗
     */
    public static DialogFragment showBeauty(FragmentManager fragmentManager, int seek1, int seek2,
                                            OnSeekBarProgressListener listener) {
        // Builds the beauty panel with four seek bars. Only bars 1 and 4 get starting values, from
        // seek1 and seek2; bars 2 and 3 keep the progress set in the layout.
        final CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonDialogGlobal);
            final View view = View.inflate(context, R.layout.dialog_layout_beauty, null);
            builder.setView(view);

            AppCompatSeekBar seek_bar1 = view.findViewById(R.id.seek_bar1);
            final AppCompatSeekBar seek_bar2 = view.findViewById(R.id.seek_bar2);
            final AppCompatSeekBar seek_bar3 = view.findViewById(R.id.seek_bar3);
            final AppCompatSeekBar seek_bar4 = view.findViewById(R.id.seek_bar4);
            // Progress is set before the listeners are attached, so these starting values are not
            // echoed back to the listener.
            seek_bar1.setProgress(seek1);
            seek_bar4.setProgress(seek2);

            final AlertDialog dialog = builder.create();
            // Each bar sends every progress change, whether from the user or from code, to its own
            // listener method: bar 1 to onSeekBar1, and so on for bars 2 to 4. Touch start and
            // stop are ignored.
            seek_bar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (listener != null) {
                        listener.onSeekBar1(i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seek_bar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (listener != null) {
                        listener.onSeekBar2(i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seek_bar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (listener != null) {
                        listener.onSeekBar3(i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seek_bar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (listener != null) {
                        listener.onSeekBar4(i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            return dialog;
        }, true, null);
        dialogFragment.setBackgroundDimEnabled(true);// 设置背景是否变暗
        // Anchors the panel to the bottom edge, at full width and as tall as its content.
        dialogFragment.setShowLocation(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置dialog显示位置
        showDialog(dialogFragment, fragmentManager, "showMei");
        return dialogFragment;
    }


    /**
     * Two-button callback for showLianMai: onClick1 for the left button, onClick2 for the right.
     */
    public interface OnTowClickListener {
        void onClick1();

        void onClick2();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnClickStrParListener {
        void onClick(String string);
    }

    /**
     * Progress callbacks from showBeauty, one method per seek bar, each given that bar's current
     * progress.
     */
    public interface OnSeekBarProgressListener {
        void onSeekBar1(int progress);

        void onSeekBar2(int progress);

        void onSeekBar3(int progress);

        void onSeekBar4(int progress);
    }
}
