/*
 * Binding for BaseViewPagerActivity: the tab layout and the view pager are found by id under the
 * given root and written into the activity, and unbind sets them back to null after the first
 * call.
 */
package com.brinevio.common.basemvp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinevio.common.R;
import com.google.android.material.tabs.TabLayout;

public class BaseViewPagerActivity_ViewBinding implements Unbinder {
  private BaseViewPagerActivity target;

  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target) {
    // Uses the window's decor view as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or is not of the expected view type.
    target.baseTabLayout = Utils.findRequiredViewAsType(source, R.id.baseTabLayout, "field 'baseTabLayout'", TabLayout.class);
    target.baseViewPager = Utils.findRequiredViewAsType(source, R.id.baseViewPager, "field 'baseViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseViewPagerActivity target = this.target;
    // A repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTabLayout = null;
    target.baseViewPager = null;
  }
}
