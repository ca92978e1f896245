/*
 * Binds the card container and image of a VipCardAdapter.myHolderV from the row's view by id, so
 * both lookups must succeed in the constructor. Unbind clears both fields and the target, after
 * which a repeated unbind throws IllegalStateException.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class VipCardAdapter$myHolderV_ViewBinding implements Unbinder {
  private VipCardAdapter.myHolderV target;

  public VipCardAdapter$myHolderV_ViewBinding(VipCardAdapter.myHolderV target, View source) {
    this.target = target;

    target.v0 = Utils.findRequiredViewAsType(source, R.id.v0, "field 'v0'", ConstraintLayout.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.imgV, "field 'imgV'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipCardAdapter.myHolderV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v0 = null;
    target.imgV = null;

    this.target = null;
  }
}
