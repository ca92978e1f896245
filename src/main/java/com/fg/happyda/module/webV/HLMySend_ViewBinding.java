/*
 * Wires six views of an HLMySend's layout into its fields and clears them again. Construction
 * resolves each required id under the given root and assigns it to the target, and unbind nulls
 * the same six fields. The binding is single-use: after unbind, the stored target is null and any
 * further unbind throws.
 */
package com.fg.happyda.module.webV;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HLMySend_ViewBinding implements Unbinder {
  private HLMySend target;

  public HLMySend_ViewBinding(HLMySend target) {
    // The decor view is used as the root so that ids anywhere in the window are found, which only
    // works once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HLMySend_ViewBinding(HLMySend target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HLMySend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call stops at the
    // check above.
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.rv = null;
    target.mSmartRefreshLayout = null;
    target.ll_nodata = null;
  }
}
