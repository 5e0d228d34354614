/*
 * Wires EditText fields to a submit-style TextView, so the view becomes clickable and restyled
 * only while the input meets a condition. An optional listener is told the result of each check.
 * Each helper attaches one TextWatcher whose afterTextChanged rechecks the whole field contents on
 * every edit. A separate helper switches an EditText between masked and visible password input
 * from a CheckBox.
 */
package com.brinevio.common.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brinevio.common.R;

public class TextViewUtil {

    /**
     * Called after every edit: onTrue when the condition holds and onFalse when it does not, even
     * if the state is the same as after the previous edit.
     */
    public interface OnViewContentChangedListener {
        void onTrue();
        void onFalse();
    }

    /**
     * Enables textView only when both fields are non-empty; one watcher instance is shared by both
     * fields, so an edit in either rechecks both.
     */
    public static void isClickable(EditText editText1, EditText editText2, TextView textView, OnViewContentChangedListener listener) {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts any character, so a field holding only spaces counts as filled.
                if (editText1.getText().toString().length() > 0 && editText2.getText().toString().length() > 0) {
                    textView.setBackgroundResource(R.drawable.shape_login_clickable);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setClickable(true);
                    if (listener != null) {
                        listener.onTrue();
                    }
                } else {
                    textView.setBackgroundResource(R.drawable.shape_login_unclickable);
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setClickable(false);
                    if (listener != null) {
                        listener.onFalse();
                    }
                }
            }
        };
        // Before any edit the view is made unclickable, but its background and text color stay as
        // they are until the first change fires the watcher.
        textView.setClickable(false);
        editText1.addTextChangedListener(mTextWatcher);
        editText2.addTextChangedListener(mTextWatcher);
    }

    /**
     * Single-field variant; its disabled text color is a translucent white instead of the grey
     * used by the two-field version.
     */
    public static void isClickable(EditText editText, TextView textView, OnViewContentChangedListener listener) {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().toString().length() > 0) {
                    textView.setBackgroundResource(R.drawable.shape_login_clickable);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setClickable(true);
                    if (listener != null) {
                        listener.onTrue();
                    }
                } else {
                    textView.setBackgroundResource(R.drawable.shape_login_unclickable);
                    textView.setTextColor(Color.parseColor("#66ffffff"));
                    textView.setClickable(false);
                    if (listener != null) {
                        listener.onFalse();
                    }
                }
            }
        };

        textView.setClickable(false);
        editText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Enables textView only when the field holds exactly 11 characters, so 10 or 12 both disable
     * it. The listener is called without a null check here, so callers must pass one.
     */
    public static void isPhoneClickable(EditText editText, TextView textView, OnViewContentChangedListener listener) {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().toString().length() == 11) {
                    textView.setBackgroundResource(R.drawable.shape_login_clickable);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setClickable(true);
                    listener.onTrue();
                } else {
                    textView.setBackgroundResource(R.drawable.shape_login_unclickable);
                    textView.setTextColor(Color.parseColor("#66ffffff"));
                    textView.setClickable(false);
                    listener.onFalse();
                }
            }
        };
        // No initial setClickable(false) is made here, so the view keeps its earlier clickable
        // state until the first edit.
        editText.addTextChangedListener(mTextWatcher);
    }


    public static void addCheckListener(CheckBox checkBox, EditText editText) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Both input types keep TYPE_CLASS_TEXT and only the password variation changes;
            // setInputType can reset the selection, which is why the cursor is restored
            // afterwards.
            if (isChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // 将光标移到文本末尾
            editText.setSelection(editText.getText().toString().length());
        });
    }
}
