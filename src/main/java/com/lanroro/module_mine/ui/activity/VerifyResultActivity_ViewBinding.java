/*
 * Connects the result screen's image and two text fields to views found under a root view, and
 * sends the back button to the screen's click handler. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  private View tvVerifyResultBackView;

  public VerifyResultActivity_ViewBinding(VerifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyResultActivity_ViewBinding(final VerifyResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws right away, so the screen never runs with a
    // null result view.
    target.mImgVerifyResult = Utils.findRequiredViewAsType(source, R.id.img_verify_result, "field 'mImgVerifyResult'", ImageView.class);
    target.mTvVerifResult = Utils.findRequiredViewAsType(source, R.id.tv_verify_result, "field 'mTvVerifResult'", TextView.class);
    target.mTvVerifResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_verify_result_message, "field 'mTvVerifResultMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_verify_result_back, "method 'onViewClicked'");
    // The back button is kept so that unbind can detach its listener.
    tvVerifyResultBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not call finish twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyResultActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVerifyResult = null;
    target.mTvVerifResult = null;
    target.mTvVerifResultMessage = null;

    // The listener is cleared before the reference is dropped, so the button no longer holds the
    // activity.
    tvVerifyResultBackView.setOnClickListener(null);
    tvVerifyResultBackView = null;
  }
}
