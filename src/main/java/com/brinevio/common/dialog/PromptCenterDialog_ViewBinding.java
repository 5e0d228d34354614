/*
 * Connects PromptCenterDialog's annotated fields and click method to its views and detaches them
 * again. The first constructor searches the window's decor view, and each lookup throws if its id
 * is absent or has the wrong type. unbind clears the fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.brinevio.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinevio.common.R;

public class PromptCenterDialog_ViewBinding implements Unbinder {
  private PromptCenterDialog target;

  private View tvDialogLeftView;

  private View tvDialogRightView;

  public PromptCenterDialog_ViewBinding(PromptCenterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptCenterDialog_ViewBinding(final PromptCenterDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tvDialogContent, "field 'tvDialogContent'", TextView.class);
    // One lookup serves both the field and the click listener, and the same View is kept for
    // unbinding.
    View view = Utils.findRequiredView(source, R.id.tvDialogLeft, "field 'tvDialogLeft' and method 'onViewClicked'");
    target.tvDialogLeft = Utils.castView(view, R.id.tvDialogLeft, "field 'tvDialogLeft'", TextView.class);
    tvDialogLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCenterLine = Utils.findRequiredView(source, R.id.viewCenterLine, "field 'viewCenterLine'");
    view = Utils.findRequiredView(source, R.id.tvDialogRight, "field 'tvDialogRight' and method 'onViewClicked'");
    target.tvDialogRight = Utils.castView(view, R.id.tvDialogRight, "field 'tvDialogRight'", TextView.class);
    tvDialogRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromptCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.tvDialogLeft = null;
    target.viewCenterLine = null;
    target.tvDialogRight = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous click
    // handlers.
    tvDialogLeftView.setOnClickListener(null);
    tvDialogLeftView = null;
    tvDialogRightView.setOnClickListener(null);
    tvDialogRightView = null;
  }
}
