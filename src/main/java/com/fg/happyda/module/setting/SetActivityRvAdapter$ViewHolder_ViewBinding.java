/*
 * Looks up the row views of a SetActivityRvAdapter item inside its inflated item view and assigns
 * them to the holder's fields; unbind drops those references.
 */
package com.fg.happyda.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class SetActivityRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetActivityRvAdapter.ViewHolder target;

  @UiThread
  public SetActivityRvAdapter$ViewHolder_ViewBinding(SetActivityRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the item layout lacks that id, so the layout and
    // the holder fields must stay in step.
    target.rightImgV = Utils.findRequiredViewAsType(source, R.id.rightImgV, "field 'rightImgV'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.nameL = Utils.findRequiredViewAsType(source, R.id.nameL, "field 'nameL'", TextView.class);
    target.contL = Utils.findRequiredViewAsType(source, R.id.contL, "field 'contL'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivityRvAdapter.ViewHolder target = this.target;
    // target is cleared first so that a repeated unbind fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImgV = null;
    target.linearLayout = null;
    target.nameL = null;
    target.contL = null;
  }
}
