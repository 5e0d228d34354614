/*
 * Binds the phone-binding activity's views: three input fields, plus three views that are both
 * fields and debounced click targets forwarding to onViewClicked with the clicked view. The three
 * clickable views are also kept here, so unbind can detach their listeners after clearing the six
 * activity fields. Every lookup is required, so a missing or mistyped view makes the constructor
 * throw IllegalStateException. Any view bound before the failure stays bound. unbind may run only
 * once.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.lanroro.module_mine.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These three fields mirror tvGetMsgCode, ivPicCode and tvBind, held here only to remove their
   * listeners on unbind.
   */
  private View view_tv_get_msg_code;

  private View view_iv_pic_code;

  private View view_tv_bind;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Lookups start at the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", EditText.class);
    // Found once, type-checked by castView as a ShapeTextView, then given the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", ShapeTextView.class);
    view_tv_get_msg_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image-code view is an ImageView and also forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode' and method 'onViewClicked'");
    target.ivPicCode = Utils.castView(view, R.id.iv_pic_code, "field 'ivPicCode'", ImageView.class);
    view_iv_pic_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message-code input is a plain field with no listener.
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    // The bind view is the last one bound; if any earlier lookup throws, it never gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", ShapeTextView.class);
    view_tv_bind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPicCode = null;
    target.tvGetMsgCode = null;
    target.ivPicCode = null;
    target.etMsgCode = null;
    target.tvBind = null;

    // The listeners capture the activity, so detaching them releases it from these views.
    view_tv_get_msg_code.setOnClickListener(null);
    view_tv_get_msg_code = null;
    view_iv_pic_code.setOnClickListener(null);
    view_iv_pic_code = null;
    view_tv_bind.setOnClickListener(null);
    view_tv_bind = null;
  }
}
