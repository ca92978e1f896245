/*
 * Binds MapFragment's map, search and result views to the fragment's fields and wires two click
 * handlers. The views are found by id in a source view, and the constructor fails if any view is
 * missing or has the wrong type. Clicks on the confirm view call confirm, and clicks on the search
 * view call searchDo. Both listener views are kept in fields so unbind can detach them later.
 * unbind clears all of this and may run only once.
 */
package com.fg.happyda.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fg.happyda.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Holds the tv_map_confirm view after the fields are cleared, so unbind can still remove its
   * click listener.
   */
  private View tvMapConfirmView;

  /**
   * tv_search has a click method but no field on the fragment, so this is the only reference kept
   * to it.
   */
  private View tvSearchView;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // tv_map_confirm is both a field and a click target. It is looked up once, cast for the field,
    // and the same instance then carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_map_confirm, "field 'tv_map_confirm' and method 'confirm'");
    target.tv_map_confirm = Utils.castView(view, R.id.tv_map_confirm, "field 'tv_map_confirm'", TextView.class);
    tvMapConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives while another click is still being
    // handled, so a fast double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    // The description names only a method, so a missing tv_search view is reported as needed for
    // searchDo.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchDo'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDo();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // The target is nulled before anything else, so a second unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ed_search = null;
    target.ll_search = null;
    target.tv_map_confirm = null;
    target.tv_distance = null;
    target.tv_place = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener objects.
    tvMapConfirmView.setOnClickListener(null);
    tvMapConfirmView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
