/*
 * Screen listing the user's saved plans and cases in two fixed tabs, with a drawer on the right
 * for filtering by banquet type. Each tab holds a MyCollectionFragment built with a type code, and
 * curFragment tracks the one on screen. Confirming in the drawer stores the selected type id on
 * the shared HLKt.getPageState() object, then refreshes the current fragment; reset stores null
 * instead. The type list is fetched once in onCreate. initView must run before any filter action,
 * because it sets curFragment.
 */
package com.fg.happyda.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的收藏
 */
public class MyCollectionActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewPager;

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    List<Fragment> fragments;
    /**
     * Both fragments are created with the activity, so the same two instances back the pager for
     * its whole life; after a recreation initView puts the restored ones here instead.
     */
    MyCollectionFragment fanganFragment = new MyCollectionFragment(3);
    MyCollectionFragment anliFragment = new MyCollectionFragment(2);

    /**
     * Starts as the plan fragment and follows the selected page; loadStart refreshes only this
     * one.
     */
    MyCollectionFragment curFragment;

    SmallBanqueTypeAdapter mBanqueTypeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);

        // Item clicks do nothing here; the chosen type is read from the adapter only when
        // tv_confirm is tapped.
        mBanqueTypeAdapter = new SmallBanqueTypeAdapter(this, new SmallBanqueTypeAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
            }
        });
        // Banquet types are shown three per row in the drawer.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_type.setLayoutManager(manager);
        rv_type.setAdapter(mBanqueTypeAdapter);
        initView();
        initData();
    }

    /**
     * Both the condition checkbox and the filter text open the same drawer.
     */
    @OnClick({R.id.cb_select_condition,R.id.tv_filter})
    public void clickType() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    @OnClick({R.id.tv_reset})
    public void reSet() {
        drawer.closeDrawers();
        // -1 clears the adapter's selection before the shared type id is nulled, so the refresh
        // below runs with no type id set.
        mBanqueTypeAdapter.setSelect(-1);
        HLKt.getPageState().setSchemeTypeId(null);
        loadStart();
    }

    @OnClick({R.id.tv_confirm})
    public void confirm() {
        drawer.closeDrawers();
        // No selection stores null, as reset does; then only the fragment on screen is refreshed.
        HLKt.getPageState().setSchemeTypeId(mBanqueTypeAdapter.selectPosition == -1 ? null : mBanqueTypeAdapter.getSelectId());
        loadStart();
    }

    private void initData() {
        // No loading dialog is shown. On a non-zero error code or a failure, setDatas is not
        // called and only a toast appears.
        NetWork.getApi().getBanqueType()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<List<BanqueType>, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<List<BanqueType>> banqueTypesBase = getT();
                        if (banqueTypesBase.getErrorCode() == 0) {
                            mBanqueTypeAdapter.setDatas(banqueTypesBase.getBody());
                        } else {
                            ToastUtils.showShort("" + banqueTypesBase.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * Both overrides are empty, so this screen never shows a loading dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void loadStart() {
        // Throws if curFragment is still null, so this relies on initView having run.
        curFragment.refresh();
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.wodeshoucang);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));

        // Swiping between pages is turned off, so page changes come from tab taps.
        viewPager.setScrollable(false);
        // After a recreation the pager shows the fragments the system restored, so those replace
        // the two made with this activity.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof MyCollectionFragment) {
                if (restored.getArguments().getInt("type") == 3) fanganFragment = (MyCollectionFragment) restored;
                else anliFragment = (MyCollectionFragment) restored;
            }
        }
        fragments = new ArrayList<>();
        fragments.add(fanganFragment);
        fragments.add(anliFragment);
        curFragment = fanganFragment;
        // A limit equal to the page count keeps both fragments attached, so switching tabs does
        // not rebuild them.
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
        // Selecting a page makes it current and refreshes it, so a filter set on one tab is
        // applied to the other when it is opened.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curFragment = (MyCollectionFragment) fragments.get(i);
                curFragment.refresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setScrollable(false);
        tabLayout.setupWithViewPager(viewPager);

        // These tabs exist only after setupWithViewPager has made one tab per page; index 0 is
        // plans and 1 is cases, as in the fragments list.
        tabLayout.getTabAt(0).setText(R.string.fangan);
        tabLayout.getTabAt(1).setText(R.string.anli);

        tabLayout.setTabTextColors(getResources().getColor(R.color.default_text_color), getResources().getColor(R.color.tab_color_select));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_color_select));
    }
    
    public static void startThisActivity(Context context) {
        // Starts a new instance with no extras; the filter state comes from the shared HLKt
        // object.
        Intent intent=new Intent(context,MyCollectionActivity.class);
        context.startActivity(intent);
    }
}
