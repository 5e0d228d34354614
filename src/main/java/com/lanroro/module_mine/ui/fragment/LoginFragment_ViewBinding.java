/*
 * Wires LoginFragment to its inflated layout with ButterKnife. The constructor looks up each view
 * by id and stores four of them in the fragment's fields. Clicks on seven views go to the
 * fragment's one onViewClicked, which must tell them apart by the view it receives. Every id must
 * already be in source, because findRequiredView throws when one is missing. unbind reverses both
 * steps and may run only once per binding.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding is already cleared, so a second unbind throws.
   */
  private LoginFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the social login, phone
   * login and link views have no fragment field and no other reference here.
   */
  private View view_tvGetCode;

  private View view_btnLogin;

  private View view_weiXinLogin;

  private View view_qqLogin;

  private View view_phoneLogin;

  private View view_tvUserProtocal;

  private View view_tvPrivacy;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this id, and it ends up in the
    // exception when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view_tvGetCode = view;
    // ButterKnife's debouncing listener passes on only the first click in a main-thread frame,
    // across all such listeners, so a double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener, so unbind only has to null them.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view_btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method needs this view, so it is neither cast nor stored in the fragment.
    view = Utils.findRequiredView(source, R.id.weiXinLogin, "method 'onViewClicked'");
    view_weiXinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqLogin, "method 'onViewClicked'");
    view_qqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLogin, "method 'onViewClicked'");
    view_phoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserProtocal, "method 'onViewClicked'");
    view_tvUserProtocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    view_tvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.etPhoneNum = null;
    target.etCode = null;
    target.btnLogin = null;

    // The anonymous listener holds target, so it is detached from the view before the view
    // reference is dropped.
    view_tvGetCode.setOnClickListener(null);
    view_tvGetCode = null;
    view_btnLogin.setOnClickListener(null);
    view_btnLogin = null;
    view_weiXinLogin.setOnClickListener(null);
    view_weiXinLogin = null;
    view_qqLogin.setOnClickListener(null);
    view_qqLogin = null;
    view_phoneLogin.setOnClickListener(null);
    view_phoneLogin = null;
    view_tvUserProtocal.setOnClickListener(null);
    view_tvUserProtocal = null;
    view_tvPrivacy.setOnClickListener(null);
    view_tvPrivacy = null;
  }
}
