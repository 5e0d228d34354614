// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library, not served here): a
// scroll wheel over a list of shown values, built on the platform's NumberPicker; it reports each
// value the wheel passes while scrolling.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangeListenerInScrolling(final OnValueChangeListenerInScrolling listener) {
        setOnValueChangedListener(listener == null ? null : new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChangeInScrolling(NumberPickerView.this, oldVal, newVal);
            }
        });
    }
}
