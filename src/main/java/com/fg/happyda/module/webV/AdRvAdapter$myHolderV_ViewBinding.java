/*
 * Fills the view fields of one AdRvAdapter.myHolderV from its item view when constructed, and
 * nulls them again in unbind.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

/**
 * Binds the form-row views of AdRvAdapter.myHolderV by id; a missing id or wrong view type fails
 * when the holder is created.
 */
public final class AdRvAdapter$myHolderV_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can clear the same holder; it becomes null once unbind has run.
   */
  private AdRvAdapter.myHolderV target;

  public AdRvAdapter$myHolderV_ViewBinding(AdRvAdapter.myHolderV target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.nameL = Utils.findRequiredViewAsType(source, R.id.nameL, "field 'nameL'", TextView.class);
    target.textTF = Utils.findRequiredViewAsType(source, R.id.textTF, "field 'textTF'", EditText.class);
    target.v0 = Utils.findRequiredViewAsType(source, R.id.v0, "field 'v0'", ConstraintLayout.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ConstraintLayout.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.imgV, "field 'imgV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdRvAdapter.myHolderV target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameL = null;
    target.textTF = null;
    target.v0 = null;
    target.v1 = null;
    target.imgV = null;

    this.target = null;
  }
}
