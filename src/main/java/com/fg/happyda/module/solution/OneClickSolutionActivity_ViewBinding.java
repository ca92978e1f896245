/*
 * Connects OneClickSolutionActivity's fields to views found under a root view and sends taps on
 * tv_confirm to confirm(). Each lookup throws at once if its id is missing or the view has the
 * wrong class. unbind reverses the work: it nulls the fields, removes the click listener and can
 * run only once.
 */
package com.fg.happyda.module.solution;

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

public class OneClickSolutionActivity_ViewBinding implements Unbinder {
  private OneClickSolutionActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View tvConfirmView;

  @UiThread
  public OneClickSolutionActivity_ViewBinding(OneClickSolutionActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickSolutionActivity_ViewBinding(final OneClickSolutionActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // runs confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickSolutionActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.et_price = null;
    target.et_people_num = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
