/*
 * Binds the live-finish dialog's views: six display fields plus one confirm view that is both a
 * field and a debounced click target forwarding to the dialog's onViewClicked. The confirm view is
 * also kept here so unbind can remove its listener. unbind clears the dialog's fields and the
 * listener, and a second call throws.
 */
package com.briralor.module_live.ui.dialog;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.briralor.module_live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveFinishDialog_ViewBinding implements Unbinder {
  private LiveFinishDialog target;

  /**
   * The only view with a listener, kept so unbind can detach it; the dialog's own tvSure field
   * points to the same view.
   */
  private View tvSureView;

  public LiveFinishDialog_ViewBinding(LiveFinishDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveFinishDialog_ViewBinding(final LiveFinishDialog target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOderNum = Utils.findRequiredViewAsType(source, R.id.tv_oder_num, "field 'tvOderNum'", TextView.class);
    // Found once, then type-checked by castView as a ShapeTextView for the field; the same View
    // receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ShapeTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the listener is attached, so if this lookup throws, the confirm view already has
    // its listener.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    LiveFinishDialog target = this.target;
    // Rejects a second unbind, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvLookNum = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvOderNum = null;
    target.tvSure = null;
    target.tvTime = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
