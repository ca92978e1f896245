/*
 * Connects SettingActivity to its layout. Six views are looked up into the activity's fields, and
 * the logout text view gets a click listener that calls logout(). unbind reverses both, clearing
 * the fields and detaching the listener, and may run only once.
 */
package com.fg.happyda.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.logoImgV = Utils.findRequiredViewAsType(source, R.id.logoImgV, "field 'logoImgV'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing id points at either.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'logout'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    logoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not call logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.logoImgV = null;
    target.tv_logout = null;
    target.rv = null;

    // Removing the listener stops a later tap from calling logout on an activity whose fields were
    // cleared.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
