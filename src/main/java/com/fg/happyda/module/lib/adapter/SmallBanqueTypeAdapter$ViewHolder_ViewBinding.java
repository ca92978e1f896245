/*
 * Fills the view fields of a SmallBanqueTypeAdapter.ViewHolder from its inflated row and later
 * releases them. The constructor finds six views by id and assigns them to the holder, and unbind
 * nulls the same six fields so the holder no longer refers to the views. Bind first and unbind
 * once; a repeated unbind throws.
 */
package com.fg.happyda.module.lib.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class SmallBanqueTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallBanqueTypeAdapter.ViewHolder target;

  @UiThread
  public SmallBanqueTypeAdapter$ViewHolder_ViewBinding(SmallBanqueTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is not found or the view has the wrong class, this throws, and the quoted field
    // name labels the error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv, "field 'text'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.fr_iv = Utils.findRequiredViewAsType(source, R.id.fr_iv, "field 'fr_iv'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallBanqueTypeAdapter.ViewHolder target = this.target;
    // target doubles as the "still bound" flag: it is non-null only between construction and the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.linearLayout = null;
    target.text = null;
    target.iv2 = null;
    target.iv3 = null;
    target.fr_iv = null;
  }
}
