/*
 * Shows a bottom-anchored dialog around a wheel area picker, and tapping outside it does not close
 * it. Confirm reads the province, city and area names plus the province and city codes from the
 * wheel, passes them to the listener if one is set, and then closes. Cancel only closes.
 */
package com.lanroro.module_mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;
import com.brinevio.common.base.BaseDialog;
import com.lanroro.module_mine.R;

public class SelectAddressDialog extends BaseDialog implements View.OnClickListener {
    private TextView t_address_cancel;
    private TextView t_address_ok;

    SetSelectAddressCallBackListener setSelectAddressCallBackListener;
    private WheelAreaPicker wheel_area;

    public void setSetSelectAddressCallBackListener(SetSelectAddressCallBackListener setSelectAddressCallBackListener) {
        this.setSelectAddressCallBackListener = setSelectAddressCallBackListener;
    }

    public SelectAddressDialog(Context context) {
        super(context, R.style.style_default_dialog);
        initView();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // The content view must be set before the findViewById calls, or they cannot find the
        // buttons and wheel.
        setContentView(R.layout.module_mine_dialog_select_address);
        t_address_ok =  findViewById(R.id.t_address_ok);
        t_address_cancel = findViewById(R.id.t_address_cancel);
        t_address_ok.setOnClickListener(this);
        t_address_cancel.setOnClickListener(this);

        wheel_area = findViewById(R.id.wheel_area);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.t_address_cancel) {
            dismiss();
        } else if (view.getId() == R.id.t_address_ok) {
            // The listener is optional; without one, confirm just closes the dialog. No area code
            // is passed, only the province and city codes.
            if (setSelectAddressCallBackListener != null){
                setSelectAddressCallBackListener.selectAddress(wheel_area.getProvince(),wheel_area.getCity(),
                        wheel_area.getArea(),wheel_area.getProvinceCode(),wheel_area.getCityCode());
            }
            dismiss();
        }
    }
    public interface SetSelectAddressCallBackListener {
        void selectAddress(String province, String city, String area, int provineCode, int cityCode);
    }
}
