/*
 * Fills the four view fields of a MySendRvAdapter.myHolderV by looking each one up by id in the
 * row's view, and clears them on unbind. All lookups run in the constructor, so the row layout
 * must hold every id.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public final class MySendRvAdapter$myHolderV_ViewBinding implements Unbinder {
  private MySendRvAdapter.myHolderV target;

  public MySendRvAdapter$myHolderV_ViewBinding(MySendRvAdapter.myHolderV target, View source) {
    this.target = target;

    target.nameL = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameL'", TextView.class);
    target.timeL = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'timeL'", TextView.class);
    target.seeL = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'seeL'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imgV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySendRvAdapter.myHolderV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameL = null;
    target.timeL = null;
    target.seeL = null;
    target.imgV = null;

    // Dropping the target makes a second unbind call throw instead of clearing the fields again.
    this.target = null;
  }
}
