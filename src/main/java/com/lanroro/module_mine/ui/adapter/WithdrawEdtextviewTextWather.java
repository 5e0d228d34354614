/*
 * Snapshots the field's text before every edit and, once the edit lands, parses the new text and
 * compares it with mAllMoney, which setAllMoney can change while the watcher stays attached; an
 * amount over the limit puts the snapshot back.
 */
package com.lanroro.module_mine.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.luck.picture.lib.tools.ToastUtils;

/**
 * 提现金额输入框：输入的金额不能超过可提现金额，超过时退回到这次输入之前的内容并提示
 */
public class WithdrawEdtextviewTextWather implements TextWatcher {
    private double mAllMoney;
    private EditText mEditText;
    private Context mContext;
    private String mBefore = "";

    public WithdrawEdtextviewTextWather(double allMoney, EditText editText, Context context) {
        mAllMoney = allMoney;
        mEditText = editText;
        mContext = context;
    }

    public void setAllMoney(double allMoney) {
        mAllMoney = allMoney;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double money;
        try {
            // Empty or partial input such as "" or "." fails to parse and is left as typed, with
            // no limit check.
            money = Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        // An amount equal to the limit is allowed: with a limit of 100, "100" stays, while typing
        // 5 after "99" gives 995, which is refused, and "99" is restored.
        if (money > mAllMoney) {
            ToastUtils.s(mContext, "超出可提现金额");
            mEditText.setText(mBefore);
            // Puts the cursor at the end of the restored text.
            mEditText.setSelection(mEditText.getText().length());
        }
    }
}
