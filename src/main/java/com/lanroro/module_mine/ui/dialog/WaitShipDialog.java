/*
 * Collects shipping details in a dialog: a carrier picked from the AddressBean list on a wheel
 * picker, and a tracking number that is typed in or filled by setAddressNumber. Both values go to
 * WaitShipInfoListener.ship. Tapping the carrier label shows the picker panel and moves the window
 * to the bottom, and cancel or confirm hides it and re-centres the window. The flags isShowAddress
 * and isShowKeyBoar are shared by the click handlers and onKeyBoardHideListener, and they decide
 * whether the panel stays visible when the keyboard opens or closes. clear, setAddressNumber and
 * onKeyBoardHideListener use views and the window assigned in init, so onCreate must have run
 * before they are called.
 */
package com.lanroro.module_mine.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.net.http.response.mine.AddressBean;
import com.lanroro.module_mine.Listener.OnKeyBoardHideListener;
import com.lanroro.module_mine.R;

import java.util.List;

/**
 * 等待发货 dialog
 */
public class WaitShipDialog extends Dialog {

    private EditText mEdlogisticsId;
    private TextView mTvLogisticsName;
    private ImageView mImgDismiss;
    private TextView mTvshipments;
    private LinearLayout mLinearScanCode;
    private LinearLayout mLinearAddress;
    private LinearLayout mLinearInfo;
    private TextView mTvCancel;
    private TextView mTvAffirm;
    private NumberPickerView numberPickerView;
    /**
     * True while the user has the picker panel open; onKeyBoardHideListener reads it to restore
     * the panel once the keyboard closes.
     */
    private boolean isShowAddress = false;
    private boolean isShowKeyBoar = false;
    /**
     * Index into mItemsList of the picked carrier, not an item id; ship converts it with getId().
     */
    private int mAddressId = 0;
    private String mAddressNumber;
    private WaitShipInfoListener waitShipInfoListener;
    private Window window;
    private List<AddressBean> mItemsList;
    private Activity context;


    /**
     * The list is held by reference and read in onCreate to fill the picker, so it must be set
     * before the dialog is first shown.
     */
    public WaitShipDialog(Activity context, int themeResId, List<AddressBean> list) {
        super(context, themeResId);
        this.mItemsList = list;
        this.context = context;
    }

    public WaitShipDialog(Activity context, List<AddressBean> list) {
        this(context, 0, list);
    }

    public void setWaitShipInfoListener(WaitShipInfoListener listener) {
        this.waitShipInfoListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_wait_ship_dialog);
        init();
    }

    private void init() {
        mEdlogisticsId = findViewById(R.id.ed_logistics_id);
        mTvLogisticsName = findViewById(R.id.tv_logistics);
        mImgDismiss = findViewById(R.id.img_dismiss);
        mTvshipments = findViewById(R.id.tv_shipments);
        mLinearScanCode = findViewById(R.id.ll_scan_code);
        mLinearAddress = findViewById(R.id.ll_address);
        mLinearInfo = findViewById(R.id.linear);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvAffirm = findViewById(R.id.tv_affirm);

        mTvLogisticsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAddress = true;
                if (isShowKeyBoar) { //如果键盘状态下，先隐藏键盘，然后显示出来
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().peekDecorView();
                    if (view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                mLinearAddress.setVisibility(View.VISIBLE);
                // The panel opens at the bottom of the screen, while every other state keeps the
                // dialog centred.
                window.setGravity(Gravity.BOTTOM);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearAddress.setVisibility(View.GONE);
                isShowAddress = false;
                window.setGravity(Gravity.CENTER);
            }
        });

        mTvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearAddress.setVisibility(View.GONE);
                isShowAddress = false;
                window.setGravity(Gravity.CENTER);
                // Only confirm copies the picker's choice into the label, so scrolling and then
                // cancelling leaves the previous label text. For example, with three items,
                // scrolling to the third sets mAddressId to 2, and confirm shows item 2's name.
                mTvLogisticsName.setText(mItemsList.get(mAddressId).getName());

                if (mEdlogisticsId.getText().toString().length() > 0 && mTvLogisticsName.getText().toString().length() > 0) {
                    setCanOnclick(true);
                } else {
                    setCanOnclick(false);
                }
            }
        });

        mLinearScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan screen is started for a result with request code 101 on the host
                // activity, so the result goes to the activity and not to this dialog.
                ARouter.getInstance().build("/module_mine/activity/scancode").withString("mode", "address").navigation(context, 101);
            }
        });
        // The listeners above read window only when clicked, and by then it has been assigned
        // here.
        window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        numberPickerView = findViewById(R.id.npv_select);
        // Picker rows match list positions: with three items the values run 0 to 2, so a picker
        // value can be used directly as an index into mItemsList.
        String[] strings = new String[mItemsList.size()];
        for (int i = 0; i < mItemsList.size(); i++) {
            strings[i] = mItemsList.get(i).getName();
        }
        numberPickerView.setDisplayedValues(strings);
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(strings.length - 1);
        numberPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // The index changes only through this scrolling callback; clear resets both it and
                // the picker to 0 to keep them in step.
                mAddressId = newVal;
            }
        });
        mImgDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEdlogisticsId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls in clear and
                // setAddressNumber, so the ship button's look follows the field.
                if (mEdlogisticsId.getText().toString().length() > 0 && mTvLogisticsName.getText().toString().length() > 0) {
                    setCanOnclick(true);
                } else {
                    setCanOnclick(false);
                }
            }
        });

        mTvshipments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is never disabled, because setCanOnclick changes only its look, so
                // this handler checks both fields again before calling the listener.
                if (mEdlogisticsId.getText().toString().length() > 0 && mTvLogisticsName.getText().toString().length() > 0) {
                    waitShipInfoListener.ship(mItemsList.get(mAddressId).getId(), mEdlogisticsId.getText().toString());
                }
            }
        });
    }

    /**
     * 清除dialog 数据
     */

    public void clear() {
        // Resets the index, the label text, the number field, the picker and the panel, and leaves
        // the dialog centred for the next order.
        mAddressId = 0;
        mAddressNumber = "";
        mTvLogisticsName.setText("请选择");
        mEdlogisticsId.setText(mAddressNumber);
        numberPickerView.setValue(0);
        mLinearAddress.setVisibility(View.GONE);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 设置识别结果
     */
    public void setAddressNumber(String addressNumber) {
        // Clearing first and then setting the text moves the cursor to the end of the scanned
        // number and refreshes the button's look.
        mEdlogisticsId.setText("");
        mEdlogisticsId.setText(addressNumber);
        mAddressNumber = addressNumber;
        mEdlogisticsId.setSelection(mEdlogisticsId.getText().length());
        if (mEdlogisticsId.getText().toString().length() > 0 && mTvLogisticsName.getText().toString().length() > 0) {
            setCanOnclick(true);
        } else {
            setCanOnclick(false);
        }
    }

    /**
     * Changes only the colours and background of the ship button; clicks are still handled.
     */
    private void setCanOnclick(boolean isCan) {
        mTvshipments.setTextColor(isCan ? Color.WHITE : Color.parseColor("#cccccc"));
        mTvshipments.setBackgroundResource(isCan ? R.drawable.shape_5_ea5504 : R.drawable.shape_5_eeeeee);
    }

    /**
     * Public so the host can report keyboard changes. When the keyboard shows, the panel is hidden
     * and the window centred. When it hides, isShowAddress restores the panel at the bottom or
     * keeps it hidden.
     */
    public OnKeyBoardHideListener onKeyBoardHideListener = new OnKeyBoardHideListener() {
        @Override
        public void onKeyHide(boolean isHide) {
            if (isHide) {
                isShowKeyBoar = false;
                if (isShowAddress) {
                    mLinearAddress.setVisibility(View.VISIBLE);
                    window.setGravity(Gravity.BOTTOM);
                } else {
                    mLinearAddress.setVisibility(View.GONE);
                    window.setGravity(Gravity.CENTER);
                }
            } else {
                isShowKeyBoar = true;
                mLinearAddress.setVisibility(View.GONE);
                window.setGravity(Gravity.CENTER);
            }
        }
    };

    /**
     * addressId is the chosen AddressBean's getId() value, and expressNumber is the text in the
     * number field.
     */
    public interface WaitShipInfoListener {
        void ship(int addressId, String expressNumber);
    }

}
