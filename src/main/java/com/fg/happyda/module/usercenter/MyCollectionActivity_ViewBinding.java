/*
 * Connects a MyCollectionActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields, then attaches click listeners that forward to
 * the activity's handlers. unbind undoes all of that. The one-argument constructor uses the
 * window's decor view as the root, so it only finds the views once the activity's content view is
 * in place. The four clickable views are kept in fields here only so unbind can detach their
 * listeners.
 */
package com.fg.happyda.module.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MyCollectionActivity target;

  private View tvTypeView;
  private View ivTypeView;
  private View tvResetView;
  private View tvConfirmView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // lies somewhere beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoSlidingViewPager.class);
    // tv_type and iv_type both call clickType, so the text and the icon behave as one control; the
    // debouncing listener filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'clickType'");
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type, "method 'clickType'");
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    // The reset and confirm views are bound the same way, each to its own handler on the activity.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reSet'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The target is copied to a local and the field cleared first, so a second call fails here
    // instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.drawer = null;
    target.rv_type = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // view fields are cleared.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
