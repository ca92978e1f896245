/*
 * Binds seven views of an HLHomeMore's layout into its fields and releases them again. The
 * constructor finds each id under a root view and assigns the typed result to the target, and
 * unbind nulls each field so the screen stops holding those views. Each lookup is required, so a
 * layout that lacks any of these ids makes construction fail.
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

public final class HLHomeMore_ViewBinding implements Unbinder {
  private HLHomeMore target;

  public HLHomeMore_ViewBinding(HLHomeMore target) {
    this(target, target.getWindow().getDecorView());
  }

  public HLHomeMore_ViewBinding(HLHomeMore target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    // This view is fetched as a plain View with no class check, unlike the others, so a view of
    // any type with this id is accepted.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The id is refresh while the field is mSmartRefreshLayout, and the found view must be of that
    // library class or the type check throws.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HLHomeMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.typeRv = null;
    target.rv = null;
    target.mSmartRefreshLayout = null;
    target.ll_nodata = null;
  }
}
