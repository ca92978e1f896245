/*
 * Connects CaseDetailActivity's annotated fields to views found under a root view and routes taps
 * on iv_collect and tv_collect to toggleCollect. The one-argument constructor uses the activity's
 * window decor view as that root. unbind reverses everything, nulling the fields and detaching
 * both click listeners so the views stop referring to the activity.
 */
package com.fg.happyda.module.cased;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  /**
   * Kept so unbind can remove the iv_collect click listener.
   */
  private View ivCollectView;

  /**
   * Kept so unbind can remove the tv_collect click listener; tv_collect has no field of its own on
   * the activity.
   */
  private View tvCollectView;

  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.webV = Utils.findRequiredViewAsType(source, R.id.webV, "field 'webV'", WebView.class);
    target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tv_watch'", TextView.class);
    // One lookup serves both the iv_collect field and its click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'toggleCollect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a burst of taps does not each call toggleCollect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCollect();
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_article_title = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tv_article_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'toggleCollect'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCollect();
      }
    });
  }

  @Override
  public void unbind() {
    CaseDetailActivity target = this.target;
    // A second unbind fails fast; target is cleared before the fields, so the binding reads as
    // unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.webV = null;
    target.tv_watch = null;
    target.iv_collect = null;
    target.tv_date = null;
    target.tv_article_title = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
  }
}
