/*
 * Centered prompt dialog with a title, message and two buttons, built through its Builder. The
 * Builder collects text, colours, layout style, outside-touch cancel and a click listener, and
 * build() hands itself to the constructor, which copies every field before initData inflates the
 * chosen layout, binds the views and fills them. Either button calls its listener method, if one
 * is set, and then dismisses the dialog.
 */
package com.brinevio.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinevio.common.R;
import com.brinevio.common.R2;
import com.brinevio.common.base.BaseDialog;

public class PromptCenterDialog extends BaseDialog {
    /**
     * Any style value other than STYLE_ONE selects the default layout.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_ONE = 1;

    @BindView(R2.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R2.id.tvDialogContent)
    TextView tvDialogContent;
    @BindView(R2.id.tvDialogLeft)
    TextView tvDialogLeft;
    @BindView(R2.id.tvDialogRight)
    TextView tvDialogRight;
    @BindView(R2.id.viewCenterLine)
    View viewCenterLine;
    private String dialogContent;
    private String dialogTitle;
    private String dialogLeftStr;
    private String dialogRightStr;
    private int dialogLeftColor;
    private int dialogRightColor;
    private boolean cancelOutside;
    private int style;

    private DialogClickListener mClickListener;

    public PromptCenterDialog(Context context, Builder builder) {
        super(context, R.style.dialog_with_alpha_anim);
        this.dialogContent = builder.dialogContent;
        this.dialogTitle = builder.dialogTitle;
        this.dialogLeftStr = builder.dialogLeftStr;
        this.dialogRightStr = builder.dialogRightStr;
        this.mClickListener = builder.mClickListener;
        this.dialogLeftColor = builder.dialogLeftColor;
        this.dialogRightColor = builder.dialogRightColor;
        this.cancelOutside = builder.cancelOutside;
        this.style = builder.style;
        initData();
        setGravity(Gravity.CENTER);
        // cancelOutside defaults to true in the Builder, so tapping outside closes the dialog
        // unless a caller turns it off.
        setCanceledOnTouchOutside(cancelOutside);
    }

    private void initData() {
        if (style == STYLE_ONE) {
            setContentView(R.layout.layout_prompt_center_dialog_style_one);
        } else {
            setContentView(R.layout.layout_prompt_center_dialog);
        }
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        tvDialogTitle.setText(dialogTitle);
        tvDialogContent.setText(dialogContent);
        tvDialogLeft.setText(dialogLeftStr);
        tvDialogRight.setText(dialogRightStr);
        // The colour fields hold colour resource ids resolved here, so pass an id such as
        // R.color.color_text1, not a packed ARGB value.
        tvDialogLeft.setTextColor(ContextCompat.getColor(mContext, dialogLeftColor));
        tvDialogRight.setTextColor(ContextCompat.getColor(mContext, dialogRightColor));

    }

    public static class Builder {
        private Context mContext;
        private String dialogContent;
        private String dialogTitle;
        private String dialogLeftStr;
        private String dialogRightStr;
        private int dialogLeftColor;
        private int dialogRightColor;
        private boolean cancelOutside;
        private int style;

        private DialogClickListener mClickListener;

        /**
         * Defaults: left button 取消, right 确定, both in color_text1, default layout, cancel on
         * outside touch; title and content stay null until set.
         */
        public Builder(Context context) {
            mContext = context;
            dialogLeftStr = "取消";
            dialogRightStr = "确定";
            cancelOutside = true;
            dialogLeftColor = R.color.color_text1;
            dialogRightColor = R.color.color_text1;
            style = STYLE_DEFAULT;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * A null listener is allowed; the buttons then only dismiss.
         */
        public Builder setClickListener(DialogClickListener clickListener) {
            this.mClickListener = clickListener;
            return this;
        }

        public Builder setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder setDialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * Expects a colour resource id; the dialog resolves it with ContextCompat.getColor.
         */
        public Builder setDialogLeftColor(int dialogLeftColor) {
            this.dialogLeftColor = dialogLeftColor;
            return this;
        }

        public Builder setDialogRightColor(int dialogRightColor) {
            this.dialogRightColor = dialogRightColor;
            return this;
        }

        public Builder setDialogLeftStr(String dialogLeftStr) {
            this.dialogLeftStr = dialogLeftStr;
            return this;
        }

        public Builder setDialogRightStr(String dialogRightStr) {
            this.dialogRightStr = dialogRightStr;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values, so one Builder can
         * produce several dialogs.
         */
        public PromptCenterDialog build() {
            return new PromptCenterDialog(mContext, this);
        }

    }

    /**
     * The annotation takes R2 ids while the body compares R ids; both refer to the same view ids
     * at runtime.
     */
    @OnClick({R2.id.tvDialogLeft, R2.id.tvDialogRight})
    public void onViewClicked(View view) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (view.getId() == R.id.tvDialogLeft) {
            if (mClickListener != null) {
                mClickListener.leftClick();
            }
            dismiss();
        } else if (view.getId() == R.id.tvDialogRight) {
            if (mClickListener != null) {
                mClickListener.rightClick();
            }
            dismiss();
        }
    }

    public interface DialogClickListener {
        void leftClick();

        void rightClick();
    }
}
