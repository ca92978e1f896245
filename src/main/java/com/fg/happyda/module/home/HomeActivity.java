/*
 * Main screen: a toolbar over three pages (home, map, mine) held in a NoSlidingViewPager linked to
 * a TabLayout with custom tab views. onCreate binds views and builds the pager and tabs, asks for
 * location and storage permissions, registers on the default EventBus, shows the agreement dialog
 * until the user has once agreed, and performs a visitor login through BDCoreApi. Tab selection
 * drives the toolbar title and whether the settings icon shows, and an EventBus message of type 1
 * switches to the second tab. The pager must be set up before the tabs are customised, because the
 * tabs come from the pager's adapter.
 */
package com.fg.happyda.module.home;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bytedesk.core.api.BDCoreApi;
import com.bytedesk.core.callback.LoginCallback;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BaseMvpFragment;
import com.fg.happyda.bean.EventBusMsgBean;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.contract.HomeContract;
import com.fg.happyda.module.home.presenter.HomePresenter;
import com.fg.happyda.module.setting.AgreementActivity;
import com.fg.happyda.module.setting.SettingActivity;
import com.fg.happyda.util.BDUiApi;
import com.fg.happyda.util.QMUITouchableSpan;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.widget.AgreementDialog;
import com.fg.happyda.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.viewpager)
    NoSlidingViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.top_view)
    View mTopView;
    /**
     * Page fragments in tab order: index 0 home, 1 map, 2 mine. Both the adapter and the tab code
     * index into this list.
     */
    private List<BaseMvpFragment> myFragments;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        requestPermission();
        // Registered here and unregistered in onDestroy, so onGetMessage receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        // The flag is written only when the user taps agree, so the dialog comes back on each
        // launch until then.
        if (!SharePreferenceUtils.getBoolean(this, "IS_AGREE_FIRST", false)) {
            initAgreeDialog();
            agreementDialog.show();
        }
        BDUiApi.init(this);
        anonymousLogin();
    }
    private void anonymousLogin() {
        // Both callbacks only log. org.json's get throws JSONException when a key is absent, and
        // that exception is caught and printed so a partial reply cannot crash the callback.
        BDCoreApi.visitorLogin(this, "YOUR_BYTEDESK_APP_KEY", "YOUR_BYTEDESK_SUBDOMAIN", new LoginCallback() {
            @Override
            public void onSuccess(JSONObject object)  {
                try {
                    Object message = object.get("message");
                    Object status_code = object.get("status_code");
                    LogUtils.d("login success message: " + message + " status_code:" + status_code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(JSONObject object)  {
                try {
                    Object message = object.get("message");
                    Object status_code = object.get("status_code");
                    Object data = object.get("data");
                    LogUtils.e("login failed message: " + message + " status_code:" + status_code + " data:" + data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created only when the agreement has not been accepted, so it stays null on later launches.
     */
    AgreementDialog agreementDialog;

    private void initAgreeDialog() {
        agreementDialog = new AgreementDialog(this, generateSp(getResources().getString(R.string.content)), null, getString(R.string.agree_tittle)).setBtName(getString(R.string.str_agree), getString(R.string.no_use)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree stores IS_AGREE_FIRST = true and closes the dialog; decline finishes the
                // activity and leaves the flag false, so the dialog is shown again next time.
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                        SharePreferenceUtils.putBoolean(HomeActivity.this, "IS_AGREE_FIRST", true);
                        agreementDialog.dismiss();
                        break;
                    case R.id.tv_dialog_no:
                        HomeActivity.this.finish();
                        agreementDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Makes every occurrence of content1 in the message open the service agreement and every
     * occurrence of content2 open the privacy page, both drawn in blue.
     */
    private SpannableString generateSp(String dialogMsg) {
        SpannableString sp = new SpannableString(dialogMsg);
        String mFirstStr = getResources().getString(R.string.content1);
        String mSecondStr = getResources().getString(R.string.content2);
        int startIndex = 0;
        // Each match moves the search past itself. Example: message "abXYcdXY" with "XY" finds 2
        // and spans [2,4), then finds 6 and spans [6,8), then indexOf returns -1 and the loop
        // stops.
        while (startIndex > -1) {
            startIndex = dialogMsg.indexOf(mFirstStr, startIndex);
            if (startIndex > -1) {
                int endIndex = startIndex + mFirstStr.length();
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the link, but not
                // text inserted at the end.
                sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.blue_0073FF), getResources().getColor(R.color.blue_0073FF), getResources().getColor(R.color.trans), getResources().getColor(R.color.trans)) {
                    @Override
                    public void onSpanClick(View widget) {
                        AgreementActivity.startThisActivity(HomeActivity.this, "SERVICE");
                    }
                }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                startIndex = endIndex;
            }
        }
        // The search restarts from 0 for the second phrase, so its links are found independently
        // of the first pass.
        startIndex = 0;
        while (startIndex > -1) {
            startIndex = dialogMsg.indexOf(mSecondStr, startIndex);
            if (startIndex > -1) {
                int endIndex = startIndex + mSecondStr.length();
                sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.blue_0073FF), getResources().getColor(R.color.blue_0073FF), getResources().getColor(R.color.trans), getResources().getColor(R.color.trans)) {
                    @Override
                    public void onSpanClick(View widget) {
                        AgreementActivity.startThisActivity(HomeActivity.this, "PRIVACY");
                    }
                }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                startIndex = endIndex;
            }
        }
        return sp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes tab selection. Type 1 selects tab index 1, the
     * map page, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsgBean msgBean) {
        if (msgBean.getmMsgType() == EventBusMsgBean.HOME_TO_MAP) {
            mTabLayout.getTabAt(1).select();
        }
    }

    /**
     * Requests the location and storage groups at runtime; the rationale step continues the
     * request at once without showing an explanation.
     */
    private void requestPermission() {
        // 申请权限。
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> {

                })
                .onDenied((permissions) -> {
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {

                    }
                })
                .start();
    }

    private void initView() {
        // Binding happens here rather than in onCreate, so every later step in initView can use
        // the fields.
        ButterKnife.bind(this);
        //强制设置 TOP VIEW 高度
        setSystemViewHeight(mTopView);
        mTopView.setBackgroundColor(getResources().getColor(R.color.white));
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        // The up affordance is enabled, but its icon is removed below and its click listener does
        // nothing, so the toolbar shows no back control.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //清除navigation 的icon
        toolBar.setNavigationIcon(null);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // 标题
        toolBarTitle.setText(R.string.home_title);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        // Order matters: initViewPager attaches the tab listener and creates the tabs from the
        // adapter, initTabLayout then gives those tabs custom views, and only after that is tab 0
        // selected, since the listener reads each tab's custom view.
        initViewPager();
        initTabLayout();
        mTabLayout.getTabAt(0).select();
        iv_right.setImageResource(R.mipmap.ic_setting);

    }

    /**
     * Bound to iv_right, which the tab listener shows only on the mine tab.
     */
    @OnClick(R.id.iv_right)
    public void setting() {
        //设置页面
        HLKt.getPageState().setName("设置");
        SettingActivity.startThisActivity(this);
    }

    private void initViewPager() {
        //初始化Fragment
        myFragments = new ArrayList<>();
        myFragments.add(new HomeFragment());
        myFragments.add(new MapFragment());
        myFragments.add(new MineFragment());
        // A limit equal to the page count keeps all three fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(myFragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same pre-built instances, so each page is the one created in
                // initViewPager.
                return myFragments.get(position);
            }

            @Override
            public int getCount() {
                return myFragments.size();
            }
        });
        mViewPager.setScrollable(false);
        // setupWithViewPager replaces the tabs with one per adapter page, which gives
        // initTabLayout its three tabs at indexes 0 to 2.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on initTabLayout having set a custom view on every tab.
                TextView tv_txt = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                tv_txt.setTextColor(getResources().getColor(R.color.tab_color_select));
                // Positions 0 (home) and 1 (new order) hide the settings icon; any other position,
                // here only 2, shows it with the mine title.
                if (tab.getPosition() == 0) {
                    toolBarTitle.setText(R.string.home_title);
                    iv_right.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    toolBarTitle.setText(R.string.new_order);
                    iv_right.setVisibility(View.GONE);
                } else {
                    toolBarTitle.setText(R.string.mine);
                    iv_right.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the text colour is reset here; this listener does not touch the icons.
                TextView tv_txt = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                tv_txt.setTextColor(getResources().getColor(R.color.tab_color_unselect));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tab_color_unselect), getResources().getColor(R.color.tab_color_select));
        mTabLayout.setSelectedTabIndicatorHeight(0);//去掉下划线
        TabLayout.Tab tabHome = mTabLayout.getTabAt(0);
        // All three tabs inflate the same tab_home layout and differ only in selector drawable and
        // label. Only the home tab's label starts in the selected colour, matching tab 0 being
        // selected after setup.
        View homeView = View.inflate(this, R.layout.tab_home, null);
        ImageView iv_img = (ImageView) homeView.findViewById(R.id.tab_iv);
        TextView tv_txt = (TextView) homeView.findViewById(R.id.tab_tv);
        iv_img.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_selector));
        tv_txt.setText(R.string.home_title);
        tv_txt.setTextColor(getResources().getColor(R.color.tab_color_select));
        tabHome.setCustomView(homeView);

        TabLayout.Tab tabNewOrder = mTabLayout.getTabAt(1);
        View newOrderView = View.inflate(this, R.layout.tab_home, null);
        ImageView iv_img_new_order = (ImageView) newOrderView.findViewById(R.id.tab_iv);
        TextView tv_txt_new_order = (TextView) newOrderView.findViewById(R.id.tab_tv);
        iv_img_new_order.setImageDrawable(getResources().getDrawable(R.drawable.tab_new_order_selector));
        tv_txt_new_order.setText(R.string.new_order);
        tabNewOrder.setCustomView(newOrderView);

        TabLayout.Tab tabMy = mTabLayout.getTabAt(2);
        View myView = View.inflate(this, R.layout.tab_home, null);
        ImageView iv_img_my = (ImageView) myView.findViewById(R.id.tab_iv);
        TextView tv_txt_my = (TextView) myView.findViewById(R.id.tab_tv);
        iv_img_my.setImageDrawable(getResources().getDrawable(R.drawable.tab_mine_selector));
        tv_txt_my.setText(R.string.mine);
        tabMy.setCustomView(myView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
