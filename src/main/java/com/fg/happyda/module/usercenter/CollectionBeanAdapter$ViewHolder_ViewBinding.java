/*
 * Fills the four view fields of a CollectionBeanAdapter item holder from its item view and clears
 * them on unbind. There is only a two-argument constructor, so the caller must pass the item view
 * as the search root. Each lookup throws if the id is missing or the view has a different class.
 */
package com.fg.happyda.module.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class CollectionBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionBeanAdapter.ViewHolder target;

  @UiThread
  public CollectionBeanAdapter$ViewHolder_ViewBinding(CollectionBeanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBeanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw IllegalStateException.
    this.target = null;

    target.linearLayout = null;
    target.tv_title = null;
    target.iv_collect = null;
    target.iv_content = null;
  }
}
