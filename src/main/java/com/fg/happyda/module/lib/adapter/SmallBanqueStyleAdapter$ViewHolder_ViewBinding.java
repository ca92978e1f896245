/*
 * Binds the six views of a SmallBanqueStyleAdapter row into its ViewHolder by id: the clickable
 * parent, the image, its frame, the label and the two selection marks iv2 and iv3. Unbind sets
 * them all back to null.
 */
package com.fg.happyda.module.lib.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class SmallBanqueStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallBanqueStyleAdapter.ViewHolder target;

  public SmallBanqueStyleAdapter$ViewHolder_ViewBinding(SmallBanqueStyleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row layout, so view_match_parent_item must
    // contain all six ids.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv, "field 'text'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.fr_iv = Utils.findRequiredViewAsType(source, R.id.fr_iv, "field 'fr_iv'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target was already set to null by the first.
    SmallBanqueStyleAdapter.ViewHolder target = this.target;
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
