/*
 * Binds the five views of one LibBeanAdapter row into its ViewHolder by id. Construction fails if
 * any view is missing or of the wrong type, and unbind clears the fields again.
 */
package com.fg.happyda.module.lib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class LibBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LibBeanAdapter.ViewHolder target;

  public LibBeanAdapter$ViewHolder_ViewBinding(LibBeanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row layout, so view_lib_item must contain
    // all five ids.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    LibBeanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.linearLayout = null;
    target.tv_title = null;
    target.tv_detail = null;
    target.iv_collect = null;
  }
}
