/*
 * Binds CreateOrderActivityB's toolbar, title, top spacer and style grid from a root view. It
 * wires two debounced click targets: tv_back_step to back() and tv_next to next(). Both clickable
 * views are held only in this class, so unbind() can strip their listeners after clearing the
 * activity's fields.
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

public class CreateOrderActivityB_ViewBinding implements Unbinder {
  private CreateOrderActivityB target;

  private View tvBackStepView;

  private View tvNextView;

  @UiThread
  public CreateOrderActivityB_ViewBinding(CreateOrderActivityB target) {
    // Roots the lookup at the decor view. In CreateOrderActivityB this happens only after
    // setContentView, and not at all when onCreate finishes early for a missing typeId.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivityB_ViewBinding(final CreateOrderActivityB target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_step, "method 'back'");
    tvBackStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The same local is reused for the second click target, after the first view was saved in
    // tvBackStepView.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivityB target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.rv = null;

    tvBackStepView.setOnClickListener(null);
    tvBackStepView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
