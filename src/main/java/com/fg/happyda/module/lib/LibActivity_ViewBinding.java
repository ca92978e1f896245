/*
 * Binds a LibActivity to its layout. The constructors look up each required view by id and store
 * it in the activity's fields. They also attach debounced click listeners that forward taps to the
 * activity's search, filter, sort, reset, confirm and drawer methods. Views that only carry a
 * listener are kept in private fields here so that unbind can detach them. Binding happens once,
 * at construction, and unbind may be called only once; after it the activity's view fields are
 * null and those listeners are removed.
 */
package com.fg.happyda.module.lib;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LibActivity target;

  /**
   * Views held here only so unbind can clear their listeners. tv_search is also stored in the
   * activity, but its listener is removed through searchView.
   */
  private View searchView;

  private View isHotView;

  private View priceSortView;

  private View resetView;

  private View confirmView;

  private View themeView;

  private View ivThemeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public LibActivity_ViewBinding(LibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is absent from source, and the AsType and castView
   * variants also throw when the view is not of the given class. The quoted description strings
   * appear only in those error messages.
   */
  public LibActivity_ViewBinding(final LibActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'et_search'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // One local is reused for every view that needs a listener, so each reference is copied into
    // its member field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // task posted to the main thread runs, so a quick double tap calls search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.rv_theme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rv_theme'", RecyclerView.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_nodata'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_hot, "method 'selectIsHot'");
    isHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIsHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'sortPrice'");
    priceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reSet'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The theme label and its icon both open the drawer, so either one can be tapped.
    view = Utils.findRequiredView(source, R.id.tv_theme, "method 'showDrawer'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theme, "method 'showDrawer'");
    ivThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first. A second call sees null and throws
    // IllegalStateException instead of clearing already-null views.
    LibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.et_search = null;
    target.iv_search = null;
    target.tv_search = null;
    target.drawer = null;
    target.rv_theme = null;
    target.rv_style = null;
    target.rv_type = null;
    target.mRefresh = null;
    target.rv_content = null;
    target.ll_nodata = null;
    target.tv_sort = null;

    // Removing the listeners means these views no longer hold anonymous classes that reference the
    // activity.
    searchView.setOnClickListener(null);
    searchView = null;
    isHotView.setOnClickListener(null);
    isHotView = null;
    priceSortView.setOnClickListener(null);
    priceSortView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    ivThemeView.setOnClickListener(null);
    ivThemeView = null;
  }
}
