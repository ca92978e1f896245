/*
 * Binds five views of an HLSendImg's layout into its fields and nulls them on unbind. Each id is
 * required and class-checked under the root view, so the layout must contain all five ids with
 * matching types before this object is created.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class HLSendImg_ViewBinding implements Unbinder {
  private HLSendImg target;

  public HLSendImg_ViewBinding(HLSendImg target) {
    this(target, target.getWindow().getDecorView());
  }

  public HLSendImg_ViewBinding(HLSendImg target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    // Taken as a plain View without a type check, so whatever view carries this id is stored.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.imgV = Utils.findRequiredViewAsType(source, R.id.imgV, "field 'imgV'", ImageView.class);
    target.saveL = Utils.findRequiredViewAsType(source, R.id.saveL, "field 'saveL'", TextView.class);
  }

  @Override
  public void unbind() {
    HLSendImg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target marks the binding as spent; only the first unbind proceeds past
    // the check.
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.imgV = null;
    target.saveL = null;
  }
}
