/*
 * Connects CreateOrderActivityD's annotated fields to views in its layout and routes taps on the
 * price-sort row to priceDo; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it works only after setContentView has run.
 */
package com.fg.happyda.module.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class CreateOrderActivityD_ViewBinding implements Unbinder {
  private CreateOrderActivityD target;

  /**
   * Kept so unbind can remove the click listener from the price-sort row.
   */
  private View llPriceSortView;

  @UiThread
  public CreateOrderActivityD_ViewBinding(CreateOrderActivityD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivityD_ViewBinding(final CreateOrderActivityD target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // and field types must agree.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.ll_nodata = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_nodata'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'priceDo'");
    llPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceDo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivityD target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.ll_nodata = null;
    target.rv = null;

    // Removing the listener drops the reference it holds to target, the activity.
    llPriceSortView.setOnClickListener(null);
    llPriceSortView = null;
  }
}
