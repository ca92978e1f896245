/*
 * Fills BookListFragment's empty-state layout, RecyclerView and refresh layout from the inflated
 * view by id, failing at once on a missing or mistyped view. unbind nulls them again, once only.
 */
package com.fg.happyda.module.book;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookListFragment_ViewBinding implements Unbinder {
  private BookListFragment target;

  @UiThread
  public BookListFragment_ViewBinding(BookListFragment target, View source) {
    this.target = target;

    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_nodata'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling that follows still
    // reaches the fragment.
    BookListFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.rv = null;
    target.mSmartRefreshLayout = null;
  }
}
