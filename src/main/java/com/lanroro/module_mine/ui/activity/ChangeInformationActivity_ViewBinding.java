/*
 * Connects ChangeInformationActivity's fields to the views in its layout and sends avatar taps to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor looks the views up
 * from the window's decor view. A missing or wrongly typed view fails at bind time.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeInformationActivity_ViewBinding implements Unbinder {
  private ChangeInformationActivity target;

  /**
   * Avatar view kept so that unbind can remove its click listener.
   */
  private View view218;

  public ChangeInformationActivity_ViewBinding(ChangeInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInformationActivity_ViewBinding(final ChangeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_heard' and method 'onViewClicked'");
    target.iv_heard = Utils.castView(view, R.id.iv_head, "field 'iv_heard'", CircleImageView.class);
    view218 = view;
    // The listener is debounced, so rapid repeated taps are collapsed instead of each calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.v_pop, "field 'view'");
    target.ed_description = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'ed_description'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeInformationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_heard = null;
    target.ed_name = null;
    target.view = null;
    target.ed_description = null;

    view218.setOnClickListener(null);
    view218 = null;
  }
}
