/*
 * Hosts three BookListFragment pages, of types 0, 1 and 2, under a TabLayout on a ViewPager with
 * swiping turned off. onCreate sets the layout, binds the views and builds the toolbar, tabs and
 * pages in initView; initData is empty. The fragment list is created once and served by a
 * FragmentPagerAdapter. All pages are kept alive offscreen, so each list is created and loads as
 * soon as the pager is set up.
 */
package com.fg.happyda.module.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBookActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * Held for the pager adapter; indexes 0, 1 and 2 match the tab titles set after
     * setupWithViewPager.
     */
    List<Fragment> fragments;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.viewpager)
    NoSlidingViewPager viewPager;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_my_order layout; its ll_type row is hidden in initView.
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.my_book);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        ll_type.setVisibility(View.GONE);
        viewPager.setScrollable(false);
        BookListFragment unStartFrag = new BookListFragment(0);
        BookListFragment runningFrag = new BookListFragment(1);
        BookListFragment hasFinishFrag = new BookListFragment(2);
        fragments = new ArrayList<>();
        fragments.add(unStartFrag);
        fragments.add(runningFrag);
        fragments.add(hasFinishFrag);

        // A limit of 3 keeps all three list fragments created and not torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setScrollable(false);

        // setupWithViewPager creates one tab per adapter page. getTabAt(0..2) exist only because
        // the adapter was set first, and the titles must be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.un_start);
        tabLayout.getTabAt(1).setText(R.string.running);
        tabLayout.getTabAt(2).setText(R.string.has_finish);
        tabLayout.setTabTextColors(getResources().getColor(R.color.default_text_color), getResources().getColor(R.color.tab_color_select));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_color_select));
    }

    /**
     * Accepts any Context and starts the activity with no extras.
     */
    public static void startThisActivity(Context context ) {
        context.startActivity(new Intent(context, MyBookActivity.class));
    }

    private void initData() {

    }
}
