/*
 * Binds MineFragment's list, header, card and VIP views to the fragment's fields and wires its
 * four click handlers. The views are found by id in a source view, and the constructor fails if
 * any view is missing or has the wrong type. Taps on the avatar and on the name both call
 * onHeaderClick. The join button calls joinVip, and the help view calls call. Each clickable view
 * is kept in a field so unbind can remove its listener after the fragment fields are nulled.
 * unbind may run only once.
 */
package com.fg.happyda.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The same listener is detached through this field in unbind.
   */
  private View ivHeaderView;

  private View tvUsernameView;

  /**
   * Holds iv_join_vip for unbind, since the fragment field is nulled first.
   */
  private View ivJoinVipView;

  /**
   * iv_help has only a click method and no fragment field, so this is its only reference.
   */
  private View ivHelpView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.rv_mine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rv_mine'", RecyclerView.class);
    // The avatar is both a field and a click target. It is found once, cast for the field, and the
    // same instance then takes the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onHeaderClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    // The name view gets its own listener but calls the same onHeaderClick as the avatar.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'onHeaderClick'");
    target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_join_vip, "field 'iv_join_vip' and method 'joinVip'");
    target.iv_join_vip = Utils.castView(view, R.id.iv_join_vip, "field 'iv_join_vip'", ImageView.class);
    ivJoinVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinVip();
      }
    });
    // The description names only a method, so a missing iv_help view is reported as needed for
    // call.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'call'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mine = null;
    target.iv_header = null;
    target.tv_username = null;
    target.iv_card = null;
    target.ll_date = null;
    target.tv_date = null;
    target.iv_join_vip = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    ivJoinVipView.setOnClickListener(null);
    ivJoinVipView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
