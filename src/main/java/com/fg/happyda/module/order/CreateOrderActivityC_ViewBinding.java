/*
 * Finds CreateOrderActivityC's toolbar, title, top spacer, count label and count input under a
 * root view and stores them in the activity. It sends debounced taps on tv_back_step to back() and
 * on tv_next to next(). The two click views are kept here so unbind() can remove their listeners
 * after nulling the activity's fields. unbind() works only once.
 */
package com.fg.happyda.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class CreateOrderActivityC_ViewBinding implements Unbinder {
  private CreateOrderActivityC target;

  private View tvBackStepView;

  private View tvNextView;

  @UiThread
  public CreateOrderActivityC_ViewBinding(CreateOrderActivityC target) {
    // Uses the decor view as the root, so the layout holding nameL and et_input must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivityC_ViewBinding(final CreateOrderActivityC target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // Each required lookup fails with the quoted field name if the view is absent or of another
    // type.
    target.nameL = Utils.findRequiredViewAsType(source, R.id.nameL, "field 'nameL'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_step, "method 'back'");
    tvBackStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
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
    CreateOrderActivityC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw at the check above.
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.nameL = null;
    target.et_input = null;

    tvBackStepView.setOnClickListener(null);
    tvBackStepView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
