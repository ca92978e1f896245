/*
 * Fills the toolbar, title, top spacer and grid fields of a CreateOrderActivityA from a root view,
 * and routes debounced taps on tv_next to next(). The tv_next view is stored only here, not in the
 * activity, so unbind() can later remove its listener. unbind() must be called at most once.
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

public class CreateOrderActivityA_ViewBinding implements Unbinder {
  private CreateOrderActivityA target;

  private View tvNextView;

  @UiThread
  public CreateOrderActivityA_ViewBinding(CreateOrderActivityA target) {
    // Searches the whole window, so setContentView must have run first, as it does in
    // CreateOrderActivityA.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivityA_ViewBinding(final CreateOrderActivityA target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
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
    CreateOrderActivityA target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.rv = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
