/*
 * Connects HomeFragment's annotated fields and its search click to the views of an inflated
 * layout, and later undoes both. The constructor looks up each id in the source view and assigns
 * it to the fragment, and unbind clears those fields and the click listener; unbind may run only
 * once.
 */
package com.fg.happyda.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchVView;

  /**
   * Every lookup is required, so a layout lacking any of the seven field ids or searchV fails here
   * with an exception instead of leaving a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mRv1'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mVideoMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'mVideoMoreTv'", TextView.class);
    target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mVideoRv'", RecyclerView.class);
    target.mCaseMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_case_more, "field 'mCaseMoreTv'", TextView.class);
    target.mCaseRv = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'mCaseRv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.searchV, "method 'searchDo'");
    searchVView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it already handled, so a
    // quick double tap calls searchDo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDo();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws; HomeFragment calls it once
    // per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv1 = null;
    target.mBanner = null;
    target.mSmartRefreshLayout = null;
    target.mVideoMoreTv = null;
    target.mVideoRv = null;
    target.mCaseMoreTv = null;
    target.mCaseRv = null;

    // searchVView is kept only so that its listener, which holds target, can be removed here.
    searchVView.setOnClickListener(null);
    searchVView = null;
  }
}
