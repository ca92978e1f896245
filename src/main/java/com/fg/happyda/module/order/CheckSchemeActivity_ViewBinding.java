/*
 * Looks up the views of a CheckSchemeActivity under a root view, writes them into the activity's
 * fields, and sends debounced taps on the buy view to target.buy(). The constructor must run after
 * the layout is in place, because every lookup is required. unbind() then clears those fields and
 * the listener, and it may be called only once.
 */
package com.fg.happyda.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class CheckSchemeActivity_ViewBinding implements Unbinder {
  private CheckSchemeActivity target;

  private View tvBuyView;

  @UiThread
  public CheckSchemeActivity_ViewBinding(CheckSchemeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSchemeActivity_ViewBinding(final CheckSchemeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    // Kept as a plain View so unbind() can detach the listener after it has nulled the activity's
    // own tv_buy field.
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSchemeActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.iv_content = null;
    target.tv_price = null;
    target.tv_buy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
