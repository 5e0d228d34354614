/*
 * Shows a bottom-anchored date-wheel dialog whose views are bound by ButterKnife. It opens on a
 * given year, month and day and reports the picked date on confirm. times must hold at least three
 * numeric strings in year, month, day order. moreYear pushes the last selectable year past
 * times[0]. The one-argument constructor uses today's date with moreYear 0, so the current year is
 * the latest one offered.
 */
package com.lanroro.module_mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.blankj.utilcode.util.TimeUtils;
import com.brinevio.common.base.BaseDialog;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

import java.text.SimpleDateFormat;

/**
 * 选择出生日期
 */


public class SelectBrithDialog extends BaseDialog {
    private int moreYear = 0;
    private String[] times;

    @BindView(R2.id.t_time_cancel)
    TextView tTimeCancel;
    @BindView(R2.id.t_time_ok)
    TextView tTimeOk;
    @BindView(R2.id.wheel_date)
    WheelDatePicker wheelDate;
    private SelectTimeCallBackListener selectTimeCallBackListener;

    public SelectBrithDialog(Context context) {
        // Today is formatted as yyyy-MM-dd and split on "-" into year, month and day parts.
        // parseInt later accepts a leading zero, so "07" becomes 7.
        this(context, 0, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")).split("-"));
    }

    public SelectBrithDialog(Context context, int moreYear, String[] times) {
        super(context, R.style.style_default_dialog);
        mContext = context;
        this.moreYear = moreYear;
        this.times = times;
        initView();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.module_mine_dialog_select_time);
        // Binding must come after setContentView, because the annotated fields stay null until the
        // layout exists.
        ButterKnife.bind(SelectBrithDialog.this);
        wheelDate.setVisibleItemCount(5);
        // The last year is the start year plus moreYear. For example, start year Y with moreYear 5
        // lets the wheel run up to Y + 5.
        wheelDate.setYearEnd(Integer.parseInt(times[0]) + moreYear);
        wheelDate.setSelectedYear(Integer.parseInt(times[0]));
        wheelDate.setSelectedMonth(Integer.parseInt(times[1]));
        wheelDate.setSelectedDay(Integer.parseInt(times[2]));
        wheelDate.setSelectedItemTextColor(mContext.getResources().getColor(R.color.color_text1));
        wheelDate.setItemTextColor(mContext.getResources().getColor(R.color.color_text3));
    }

    @OnClick({R2.id.t_time_cancel, R2.id.t_time_ok})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.t_time_cancel) {
            dismiss();
        } else if (view.getId() == R.id.t_time_ok) {
            // The listener is optional; the dialog closes whether or not the date was delivered.
            if (selectTimeCallBackListener != null)
                selectTimeCallBackListener.selectTime(wheelDate.getCurrentYear(), wheelDate.getCurrentMonth(), wheelDate.getCurrentDay());

            dismiss();

        }
    }

    public void setSelectTimeCallBackListener(SelectTimeCallBackListener selectTimeCallBackListener) {
        this.selectTimeCallBackListener = selectTimeCallBackListener;
    }

    public interface SelectTimeCallBackListener {
        void selectTime(int year, int month, int day);
    }
}
