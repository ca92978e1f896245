/*
 * Attaches MyBookActivity's toolbar, title, top view, tabs, type row and view pager to their views
 * by id, and detaches them on unbind. The one-argument constructor searches the window's decor
 * view, so it works only once the content view is set; the two-argument form searches a given
 * root.
 */
package com.fg.happyda.module.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    // mTopView is found as a plain View, so no type check is made for it.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookActivity target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.tabLayout = null;
    target.ll_type = null;
    target.viewPager = null;
  }
}
