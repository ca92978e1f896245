/*
 * Fills the view fields of an HLAdGet from its layout and later empties them again. Construction
 * looks up seven views by resource id under a root view, checks each one's class, and writes it
 * straight into the target's field, while unbind nulls the same fields. Every lookup is required,
 * so the binding must be built after the layout is in place, or it throws when an id is missing or
 * a view has another type.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class HLAdGet_ViewBinding implements Unbinder {
  private HLAdGet target;

  public HLAdGet_ViewBinding(HLAdGet target) {
    // Searching the decor view covers the whole window, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HLAdGet_ViewBinding(HLAdGet target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.privateL = Utils.findRequiredViewAsType(source, R.id.privateL, "field 'privateL'", TextView.class);
    target.adL = Utils.findRequiredViewAsType(source, R.id.adL, "field 'adL'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footV = Utils.findRequiredViewAsType(source, R.id.footV, "field 'footV'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HLAdGet target = this.target;
    // A second unbind finds the reference already null and throws here instead of silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.privateL = null;
    target.adL = null;
    target.rv = null;
    target.footV = null;
  }
}
