/*
 * Looks up five views of an HLVipCards layout by id and stores them in its fields, then nulls
 * those fields on unbind. Every lookup is required, so a missing id or a view of the wrong class
 * stops construction with an exception.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class HLVipCards_ViewBinding implements Unbinder {
  private HLVipCards target;

  public HLVipCards_ViewBinding(HLVipCards target) {
    this(target, target.getWindow().getDecorView());
  }

  public HLVipCards_ViewBinding(HLVipCards target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // numL must be a TextView in the layout; any other view type with this id fails the class
    // check.
    target.numL = Utils.findRequiredViewAsType(source, R.id.numL, "field 'numL'", TextView.class);
  }

  @Override
  public void unbind() {
    HLVipCards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.rv = null;
    target.numL = null;
  }
}
