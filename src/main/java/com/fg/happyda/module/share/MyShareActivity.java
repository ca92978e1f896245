/*
 * Shows the activity_my_send layout and binds its list, refresh, empty-state and toolbar views
 * with ButterKnife; the base class's loading callbacks do nothing here.
 */
package com.fg.happyda.module.share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shared-schemes list screen: only its views (the forwarded-scheme list's layout) are bound.
 */
public class MyShareActivity extends BaseMvpActivity<BasePresenter> {
    /**
     * Like every bound field here, this stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_nodata;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks each @BindView id up
        // in the inflated view tree.
        setContentView(R.layout.activity_my_send);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
