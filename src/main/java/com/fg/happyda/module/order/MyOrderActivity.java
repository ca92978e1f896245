/*
 * Hosts the user's order lists as three tabbed pages, with a right-side drawer that filters them
 * by banquet type. onCreate binds views, fills the drawer's three-column type grid, sets up the
 * pager in initView and then fetches the type list. curFragment tracks the visible page. Changing
 * pages, confirming a type and resetting the filter all end by refreshing that page. The chosen
 * type is kept in the object returned by HLKt.getPageState(), not in this activity.
 */
package com.fg.happyda.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BanqueType;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.lib.adapter.SmallBanqueTypeAdapter;
import com.fg.happyda.module.order.fragment.OrderListFragment;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewPager;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Pager contents in tab order. The adapter and the page listener both index into this list, so
     * its order must match the three tab labels set in initView.
     */
    List<Fragment> fragments;
    /**
     * Each page gets its own instance, built with 1, 2 or 3, and keeps it for the activity's
     * lifetime. After a re-creation initView puts the restored pages in their places instead.
     */
    OrderListFragment quoteFragment = new OrderListFragment(1);
    OrderListFragment solutionFragment = new OrderListFragment(2);
    OrderListFragment libFragment = new OrderListFragment(3);
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    SmallBanqueTypeAdapter mBanqueTypeAdapter;
    /**
     * The page that loadStart refreshes. It is null until initView sets it to the first page, and
     * onPageSelected updates it after that.
     */
    OrderListFragment curFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable
            PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // The item-click callback is empty; the selection is read from the adapter only when
        // confirm is tapped.
        mBanqueTypeAdapter = new SmallBanqueTypeAdapter(this, new SmallBanqueTypeAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {

            }
        });
        // Lays the banquet types out three per row in the drawer.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv_type.setLayoutManager(layoutManager);
        rv_type.setAdapter(mBanqueTypeAdapter);
        // initView must run before initData and before any click handler, because it assigns
        // curFragment, which loadStart uses.
        initView();
        initData();
    }

    @OnClick({R.id.tv_type, R.id.iv_type})
    public void clickType() {
        // Gravity.RIGHT opens the drawer attached to the right edge of the DrawerLayout.
        drawer.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.tv_reset)
    public void reSet() {
        drawer.closeDrawers();
        // -1 clears the highlighted type in the grid. Setting the shared scheme type to null means
        // the refreshed page is not filtered by type.
        mBanqueTypeAdapter.setSelect(-1);
        HLKt.getPageState().setSchemeTypeId(null);
        loadStart();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        drawer.closeDrawers();
        // No selection stores null, as reset does; then only the visible page is refreshed.
        HLKt.getPageState().setSchemeTypeId(mBanqueTypeAdapter.selectPosition == -1 ? null : mBanqueTypeAdapter.getSelectId());
        loadStart();
    }

    private void initData() {
        // Loaded once per onCreate. On a non-zero error code the grid keeps its current data,
        // which starts empty.
        NetWork.getApi().getBanqueType().compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new HttpConsumer<List<BanqueType>, Object>(
                        "/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<List<BanqueType>> response = getT();
                        if(response.getErrorCode() == 0) {
                            mBanqueTypeAdapter.setDatas(response.getBody());
                        } else {
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>(
                        "/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    private void loadStart() {
        // Relies on curFragment being set; the other pages reload only when they are selected.
        curFragment.refresh();
    }


    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.my_order);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        viewPager.setScrollable(false);
        fragments = new ArrayList<>();
        fragments.add(quoteFragment);
        fragments.add(solutionFragment);
        fragments.add(libFragment);
        // After a re-creation the pager shows the pages the system restored, found under the tags
        // FragmentPagerAdapter gives them, so those take the places of the new instances.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        curFragment = (OrderListFragment) fragments.get(0);
        // A limit equal to the page count, 3, keeps every page alive, so switching tabs reuses the
        // same fragment instances.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Each position maps straight to the fragments list: 0 is quoteFragment, 1 is
        // solutionFragment and 2 is libFragment.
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
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because the list only ever holds OrderListFragment instances.
                // Every switch refreshes the page now shown.
                curFragment = (OrderListFragment) fragments.get(position);
                curFragment.refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setScrollable(false);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(0) through
        // getTabAt(2) below are not null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.yijianbaojia);
        tabLayout.getTabAt(1).setText(R.string.yijianfangan);
        tabLayout.getTabAt(2).setText(R.string.fanganku);
        // The first color is for unselected tabs and the second for the selected tab, which also
        // matches the indicator color.
        tabLayout.setTabTextColors(getResources().getColor(R.color.default_text_color), getResources().getColor(R.color.tab_color_select));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_color_select));
    }

    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
