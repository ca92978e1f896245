/*
 * Connects BookBeanAdapter.ViewHolder's fields to the row layout's views and clears them again.
 * The constructor looks each view up by id in the row's root and fails if one is missing or has
 * the wrong type. unbind nulls the fields and may run only once.
 */
package com.fg.happyda.module.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class BookBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookBeanAdapter.ViewHolder target;

  @UiThread
  public BookBeanAdapter$ViewHolder_ViewBinding(BookBeanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBeanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tv_title = null;
    target.iv_content = null;
    target.tv_date = null;
    target.tv_kefu = null;
  }
}
