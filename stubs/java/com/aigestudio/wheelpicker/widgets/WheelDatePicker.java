// Stand-in for WheelPicker's date picker (com.aigestudio.wheelpicker, not served here): three wheels,
// year (1900 to the end year, this year by default), month and day; the day wheel follows the chosen
// month's length. getCurrentYear/Month/Day give the date picked.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    /**
     * The year wheel here always starts at 1900 and ends at this year unless setYearEnd says
     * otherwise; the library's year wheel runs from 1000 to 3000 by default, and its start can be
     * moved.
     */
    private static final int YEAR_START = 1900;

    private final WheelPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;
    private int mYearEnd;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYearPicker = addWheel(context);
        mMonthPicker = addWheel(context);
        mDayPicker = addWheel(context);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        mMonthPicker.setData(months);
        Calendar today = Calendar.getInstance();
        setYearEnd(today.get(Calendar.YEAR));
        setSelectedYear(today.get(Calendar.YEAR));
        setSelectedMonth(today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    private WheelPicker addWheel(Context context) {
        WheelPicker wheel = new WheelPicker(context);
        wheel.setOnItemSelectedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return wheel;
    }

    /** Last year on the year wheel. */
    public void setYearEnd(int yearEnd) {
        int year = getCurrentYear();
        mYearEnd = Math.max(YEAR_START, yearEnd);
        List<String> years = new ArrayList<>();
        for (int y = YEAR_START; y <= mYearEnd; y++) {
            years.add(y + "年");
        }
        mYearPicker.setData(years);
        setSelectedYear(year);
    }

    public void setSelectedYear(int year) {
        mYearPicker.setSelectedItemPosition(year - YEAR_START);
        updateDays();
    }

    /** month: 1 to 12. */
    public void setSelectedMonth(int month) {
        mMonthPicker.setSelectedItemPosition(month - 1);
        updateDays();
    }

    /** day: 1 to the month's length. */
    public void setSelectedDay(int day) {
        mDayPicker.setSelectedItemPosition(day - 1);
    }

    public int getCurrentYear() {
        return YEAR_START + mYearPicker.getCurrentItemPosition();
    }

    public int getCurrentMonth() {
        return mMonthPicker.getCurrentItemPosition() + 1;
    }

    public int getCurrentDay() {
        return mDayPicker.getCurrentItemPosition() + 1;
    }

    public void setVisibleItemCount(int count) {
        mYearPicker.setVisibleItemCount(count);
        mMonthPicker.setVisibleItemCount(count);
        mDayPicker.setVisibleItemCount(count);
    }

    public void setSelectedItemTextColor(int color) {
        mYearPicker.setSelectedItemTextColor(color);
        mMonthPicker.setSelectedItemTextColor(color);
        mDayPicker.setSelectedItemTextColor(color);
    }

    public void setItemTextColor(int color) {
        mYearPicker.setItemTextColor(color);
        mMonthPicker.setItemTextColor(color);
        mDayPicker.setItemTextColor(color);
    }

    /** The day wheel gets as many days as the chosen month has in the chosen year. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDayPicker.getData().size() == length) {
            return;
        }
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= length; d++) {
            days.add(d + "日");
        }
        mDayPicker.setData(days);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker != mDayPicker) {
            updateDays();
        }
    }
}
