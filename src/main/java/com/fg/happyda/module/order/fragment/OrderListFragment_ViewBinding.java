/*
 * Looks up the fragment's empty-state view, list and refresh layout by id and type in the inflated
 * view. On unbind it nulls those three fields, so the fragment no longer holds the destroyed
 * view's widgets.
 */
package com.fg.happyda.module.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, so the
    // fragment's layout must provide all three.
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_nodata'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // The binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.rv = null;
    target.mSmartRefreshLayout = null;
  }
}
