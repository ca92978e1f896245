/*
 * Fills HomeActivity's annotated fields from views under a root and sends taps on iv_right to
 * setting() through a debouncing listener. The one-argument constructor uses the window's decor
 * view as the root. unbind nulls the fields and removes the listener, and a second call throws.
 */
package com.fg.happyda.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The iv_right view, kept so unbind can detach its click listener.
   */
  private View ivRightView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    // The lookup fails if the view is missing or is not a NoSlidingViewPager, so the layout and
    // the field type must agree.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSlidingViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // A single lookup serves both the field and the setting() click binding.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'setting'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTopView = null;
    target.iv_right = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
