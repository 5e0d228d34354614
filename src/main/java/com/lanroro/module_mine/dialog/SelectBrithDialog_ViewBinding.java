/*
 * Wires SelectBrithDialog's annotated fields and click handler. It finds the cancel button, ok
 * button and date wheel under a source view and assigns them to the dialog's fields. Clicks on
 * both buttons go through debouncing listeners to onViewClicked. The two clickable views are kept
 * so that unbind can detach their listeners. unbind nulls the dialog's fields and may run only
 * once.
 */
package com.lanroro.module_mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.lanroro.module_mine.R;

/**
 * Information: SelectBrithDialog界面绑定
 */

public class SelectBrithDialog_ViewBinding implements Unbinder {
  private SelectBrithDialog target;

  private View view7f0b0216;

  private View view7f0b0217;

  public SelectBrithDialog_ViewBinding(SelectBrithDialog target) {
    // Without an explicit source, the dialog window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBrithDialog_ViewBinding(final SelectBrithDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error if the id is absent; the description string names the field
    // and method in that message.
    view = Utils.findRequiredView(source, R.id.t_time_cancel, "field 'tTimeCancel' and method 'onViewClicked'");
    target.tTimeCancel = Utils.castView(view, R.id.t_time_cancel, "field 'tTimeCancel'", TextView.class);
    view7f0b0216 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_time_ok, "field 'tTimeOk' and method 'onViewClicked'");
    target.tTimeOk = Utils.castView(view, R.id.t_time_ok, "field 'tTimeOk'", TextView.class);
    view7f0b0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelDate = Utils.findRequiredViewAsType(source, R.id.wheel_date, "field 'wheelDate'", WheelDatePicker.class);
  }

  @Override
  public void unbind() {
    SelectBrithDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTimeCancel = null;
    target.tTimeOk = null;
    target.wheelDate = null;

    // Listeners are removed so the kept views no longer hold a reference to the dialog.
    view7f0b0216.setOnClickListener(null);
    view7f0b0216 = null;
    view7f0b0217.setOnClickListener(null);
    view7f0b0217 = null;
  }
}
