/*
 * A Builder collects the title, message, button texts and listeners; build() passes it to the
 * private constructor, which inflates the layout, fills the text views and wraps each listener in
 * a click handler. After building, only the message can still be changed, through setMsaage.
 */
package com.lanroro.module_mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanroro.module_mine.R;

/**
 * 通用提示框: a title, a message and two buttons. Built with CommonDialog.Builder(context). A
 * button only calls its listener; the listener decides whether the dialog closes.
 */
public class CommonDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvMessage;

    private CommonDialog(Builder builder) {
        super(builder.context, R.style.style_default_dialog);
        setContentView(R.layout.module_mine_dialog_common);
        // Full screen width, with the height sized to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_msg);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        // A title or message that was never set reaches setText as null.
        mTvTitle.setText(builder.title);
        mTvMessage.setText(builder.message);
        tvCancel.setText(builder.cancelText);
        tvSure.setText(builder.confirmText);
        // The listeners are copied out of the builder, so later changes to the builder do not
        // reach this dialog.
        final onCancelClickListener cancelListener = builder.cancelListener;
        final onConfirmClickListener confirmListener = builder.confirmListener;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the button does nothing, and the dialog stays open.
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });
    }

    /**
     * The Builder constructor is private, so this static method is the only way to get a Builder.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Replaces the message of a dialog already built, so one dialog can serve several rows.
     */
    public void setMsaage(String message) {
        mTvMessage.setText(message);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * These defaults apply when the matching setOn…ClickListener is never called; calling it
         * replaces the text, even with null.
         */
        private String cancelText = "取消";
        private String confirmText = "确认";
        private onCancelClickListener cancelListener;
        private onConfirmClickListener confirmListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, onConfirmClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }

    /**
     * The two interfaces have the same shape but are separate types, so a cancel listener cannot
     * be passed where a confirm listener is expected.
     */
    public interface onCancelClickListener {
        void onClick(View view);
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }
}
