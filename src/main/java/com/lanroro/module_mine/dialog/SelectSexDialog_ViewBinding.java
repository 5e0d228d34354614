/*
 * Wires SelectSexDialog's annotated fields and click handler. The two check images are bound as
 * plain fields. The boy and girl rows become both fields and click targets, and the cancel row is
 * only a click target with no field. All three clickable views are kept so unbind can detach their
 * listeners. Each click goes through a debouncing listener to onViewClicked.
 */
package com.lanroro.module_mine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

/**
 * Information: SelectSexDialog界面绑定
 */

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  private View view7f0b01a2;

  private View view7f0b01a7;

  private View view7f0b01a3;

  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    // Without an explicit source, the dialog window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and raises an error naming the field if
    // the id is missing or has the wrong type.
    target.imgBoy = Utils.findRequiredViewAsType(source, R.id.img_boy, "field 'imgBoy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onViewClicked'");
    target.rlBoy = Utils.castView(view, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
    view7f0b01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onViewClicked'");
    target.rlGirl = Utils.castView(view, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
    view7f0b01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel row has no field in the dialog, so only its listener is set and it is kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    view7f0b01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSexDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBoy = null;
    target.rlBoy = null;
    target.imgGirl = null;
    target.rlGirl = null;

    // Each of the three click targets loses its listener before its reference is dropped, so none
    // keeps calling into the dialog.
    view7f0b01a2.setOnClickListener(null);
    view7f0b01a2 = null;
    view7f0b01a7.setOnClickListener(null);
    view7f0b01a7 = null;
    view7f0b01a3.setOnClickListener(null);
    view7f0b01a3 = null;
  }
}
