/*
 * Binds LoginActivity's agreement checkbox and connects two clickable views, btn_login and
 * tv_hyxy, to its single onViewClicked(View), which has to tell them apart by the view passed in.
 * unbind clears the checkbox field and detaches both listeners.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view_btn_login;

  private View view_tv_hyxy;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view_btn_login = view;
    // The debouncing listener filters out rapid repeated clicks before it forwards the clicked
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyxy, "method 'onViewClicked'");
    view_tv_hyxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;

    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_tv_hyxy.setOnClickListener(null);
    view_tv_hyxy = null;
  }
}
