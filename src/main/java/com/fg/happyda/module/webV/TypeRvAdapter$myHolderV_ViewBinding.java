/*
 * Looks up the tab container, underline view and name label of a TypeRvAdapter.myHolderV by id in
 * the row's view and stores them on the holder, and unbind nulls them. tabV uses the untyped
 * lookup because the holder declares it as a plain View.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class TypeRvAdapter$myHolderV_ViewBinding implements Unbinder {
  private TypeRvAdapter.myHolderV target;

  public TypeRvAdapter$myHolderV_ViewBinding(TypeRvAdapter.myHolderV target, View source) {
    this.target = target;

    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", LinearLayout.class);
    target.tabV = Utils.findRequiredView(source, R.id.tab_view, "field 'tabV'");
    target.nameL = Utils.findRequiredViewAsType(source, R.id.typeNameL, "field 'nameL'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeRvAdapter.myHolderV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v1 = null;
    target.tabV = null;
    target.nameL = null;

    this.target = null;
  }
}
