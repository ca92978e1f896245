/*
 * Binds the toolbar, title, top view and WebView of an HLWeb into its fields and nulls them on
 * unbind. Each id is required, so the layout must hold all four before binding.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class HLWeb_ViewBinding implements Unbinder {
  private HLWeb target;

  public HLWeb_ViewBinding(HLWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  public HLWeb_ViewBinding(HLWeb target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // The view found under webV must be a WebView, or the class check throws during construction.
    target.webV = Utils.findRequiredViewAsType(source, R.id.webV, "field 'webV'", WebView.class);
  }

  @Override
  public void unbind() {
    HLWeb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.webV = null;
  }
}
