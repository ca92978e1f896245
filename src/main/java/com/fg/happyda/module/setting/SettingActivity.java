/*
 * Builds a list screen whose rows come from fixed name arrays and whose mode is read from the
 * shared page state in HLKt. onCreate binds views, initView creates the adapter with its click
 * routing, and initData fills the rows, so initView must run first. A row tap reopens this
 * activity in agreement-list mode, opens HLWeb for an agreement, or checks the server version with
 * compareVersion. The bottom text button either opens login or calls the logout API.
 */
package com.fg.happyda.module.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HL;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;

/**
 * One screen in two modes, chosen by the shared name in HLKt.getPageState(): the agreement list or
 * the account, version and agreements menu.
 */
public class SettingActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.logoImgV)
    ImageView logoImgV;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.rv)
    RecyclerView rv;
    SetActivityRvAdapter rvAdapter;

    /**
     * Holds the rows handed to the adapter; the version check also keeps the server's reply here
     * through setCurrent.
     */
    HL cells = new HL();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // initView must come before initData, because initData pushes rows into rvAdapter, which
        // initView creates.
        initView();
        initData();
    }

    private void initData() {

        // Agreement-list mode: one row per agreement name with no content text; the logo and the
        // login/logout button are hidden, and the return skips the menu rows below.
        if(HLKt.getPageState().getName() == "服务协议"){
            String[] agreementNames = {"平台服务协议", "广告商入驻协议", "供应商入驻协议", "会员开通协议", "隐私协议",};
            // The bound 5 equals agreementNames.length, so a name added to the array without
            // raising it is left out.
            for (int i = 0; i < 5; i++) {
               HL item = new HL();
                cells.getItems().add(item);
                item.setName(agreementNames[i]);
            }
            rvAdapter.loadCellStart(cells);
            logoImgV.setVisibility(View.GONE);

            tv_logout.setVisibility(View.GONE);
            return;
        }
        // Menu mode: these three names drive the click switch in initView, so renaming one here
        // changes which case handles it.
        String[] rowNames = {"当前账号", "版本", "服务协议"};

        // Only the version row has content; an installed version name 1.2.0 shows as v1.2.0.
        String[] rowContents = {"", "v"+getVersionName(HLKt.currentActivity) , ""};
        for (int i = 0; i < 3; i++) {
            HL item = new HL();
            cells.getItems().add(item);
            item.setName(rowNames[i]);
            item.setContent(rowContents[i]);
        }
        rvAdapter.loadCellStart(cells);
        // The button text follows the stored login user, and logout() reads this text to pick its
        // action.
        if(SharePreferenceUtils.getLoginUser()==null){
            tv_logout.setText("登录");
        }else {
            tv_logout.setText("退出登录");
        }
    }

    /**
     * When the button shows the login label it opens LoginActivity and closes this screen;
     * otherwise it calls the logout API.
     */
    @OnClick(R.id.tv_logout)
    public void logout() {

        if(tv_logout.getText().toString() == "登录"){

            LoginActivity.startLoginActivity(this);
            this.finish();
        }else {
            NetWork.getApi().logout()

                    .compose(RxScheduler.Flo_io_main())//线程调度
                    .as(bindAutoDispose())//需要管理生命周期
                    .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/base/login/app/register") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse response = getT();
                            if (response.getErrorCode() == 0) {
                                ToastUtils.showShort(R.string.success);
                                // Local login data is cleared only after the server reports
                                // errorCode 0, so a failed call leaves the stored user in place.
                                SharePreferenceUtils.logout();
                                SettingActivity.this.finish();
                            } else {
                                ToastUtils.showShort("" + response.getMsg());
                            }
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/login/app/register") {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            ToastUtils.showShort(R.string.failed);

                        }
                    });
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The started screen takes its title and mode from the page state's name at that moment; this
     * method does not set it.
     */
    public static void startThisActivity(Context context) {

        context.startActivity(new Intent(context, SettingActivity.class));
    }


    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        // The title is the page state's name, the same value initData uses to pick its mode.
        toolBarTitle.setText(HLKt.getPageState().getName());
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rvAdapter = new SetActivityRvAdapter(this,false, new SetActivityRvAdapter.OnItemClickListner() {
            @Override
            public void onClick(HL bean) {
                // Switching on the row name ties this routing to the names in initData's arrays.
                switch (bean.getName()){
                    case "当前账号":
                        // the account row is not clickable
                        break;
                    case "服务协议":
                        // The name must be set before startActivity, because the new
                        // SettingActivity reads it in onCreate to choose agreement-list mode.
                        HLKt.getPageState().setName("服务协议");
                        HLKt.currentActivity.startActivity(new Intent(HLKt.currentActivity, SettingActivity.class));
                        break;
                    case "版本":
                        NetWork.getApi().getAppVersion(1)

                                .compose(RxScheduler.Flo_io_main())//线程调度
                                .as(bindAutoDispose())//需要管理生命周期
                                .subscribe(new HttpConsumer<HL, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        super.accept(o);

                                        cells.setCurrent(getT().getBody());

                                        if (!(getT().getErrorCode() == 0)) {
                                            ToastUtils.showShort("" + getT().getMsg());
                                            return;
                                        }
                                        // compareVersion returns 1 only when the server version is
                                        // newer, for example 1.3.0 against 1.2.9; equal or older
                                        // versions, such as 1.2 against 1.2.0, report the app as
                                        // current.
                                        if (compareVersion(cells.getCurrent().getRnVersion(), getVersionName(HLKt.currentActivity)) == 1) {
                                            ToastUtils.showShort("发现新版本 v"+cells.getCurrent().getRnVersion());
                                        }else {
                                            ToastUtils.showLong("当前已是最新版本");
                                        }
                                    }
                                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        super.accept(throwable);
                                        ToastUtils.showShort(R.string.failed);

                                    }
                                });
                        break;
                    default:
                        // Any other row is an agreement entry; its name is written to the shared
                        // page state before HLWeb is started.
                        HLKt.getPageState().setName(bean.getName());
                        HLKt.currentActivity.startActivity(new Intent(HLKt.currentActivity, HLWeb.class));

                }
            }
        });
        rv.setAdapter(rvAdapter);
    }
    //softversion
    public static String getVersionName(Context context) {
        // Looks up this app's own package info; if that throws NameNotFoundException, packInfo
        // stays null and the default "1.0" is returned.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "1.0";
        if (packInfo != null) {
            version = packInfo.versionName;
        }
        return version;
    }

    /** 字符串version1与version2比较
     * @param version1
     * @param version2
     * @return version1 > version2, 返回1
     *         version1 = version2, 返回0
     *         version1 < version2, 返回-1
     */
    public int compareVersion(String version1, String version2) {
        // Identical strings return 0 at once, before any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        // split takes a regex, so the dot is escaped; 1.10.2 becomes 1, 10 and 2, compared as
        // integers so that 10 ranks above 9.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        Log.d("HomePageActivity", "version1Array==" + version1Array.length);
        Log.d("HomePageActivity", "version2Array==" + version2Array.length);
        // The loop below leaves index at the first position where the parts differ, or at the
        // shorter array's length.
        int index = 0;

        //获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // Integer.parseInt below throws NumberFormatException for a non-numeric part such as
        // 2-beta, and that exception reaches the caller.
        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
        //循环判断每位的大小
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        if (diff == 0) {
            //如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the first differing part counts: 2.0 against 10.0 gives a diff of
            // -8 and returns -1.
            return diff > 0 ? 1 : -1;
        }
    }
}
