/*
 * Base activity for presenter-driven screens, tying observer registration, status-bar styling and
 * presenter cleanup to the activity lifecycle. onCreate registers the activity with
 * ObserverManager and styles the status bar. onStop, when finishing, and onDestroy remove that
 * registration again. onDestroy also detaches mPresenter. onResume publishes the activity as
 * HLKt.currentActivity. bindAutoDispose hands presenters a converter that ends subscriptions at
 * ON_DESTROY, and the toolbar and status-bar-spacer helpers are for subclasses to call from their
 * own setup.
 */
package com.fg.happyda.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.NetUtils;
import com.fg.happyda.util.ObserverManager;
import com.fg.happyda.util.UiUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set by subclasses; onDestroy detaches it only when it is non-null.
     */
    protected T mPresenter;

    public void onRefreshTokenSuccess() {
    }

    @Override
    public void integralToCoinSuccess() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册通知
        ObserverManager.getInstance().registerObserver(this);
        UiUtil.setWindowStatusBarColor(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for dark status-bar icons and lets content draw under the status bar; the
            // light-status-bar flag exists only from API 23, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    protected void onResume() {
        super.onResume();
        // Set on every resume, so it points at whichever screen of this type came to the
        // foreground last.
        HLKt.currentActivity = this;
        HLWeb.kefuFlutterEngine();
    }

    /*
     *设置ToolBar
     * @param toolbar  toolbar
     * @param isCanBack 是否能点击返回
     */
    protected void setToolBar(Toolbar toolbar, boolean isCanBack) {
        // The empty title keeps the toolbar from showing the activity label once it becomes the
        // support action bar.
        toolbar.setTitle("");
        // 替换ActionBar
        setSupportActionBar(toolbar);
        // 设置返回按钮点击事件可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置是否显示ActionBar图标
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Setting a null icon hides the navigation button even though home-as-up was enabled
        // above; the click listener below is still attached.
        if (!isCanBack) {
            toolbar.setNavigationIcon(null);
        } else {
            // 设置图标
            toolbar.setNavigationIcon(R.mipmap.ic_back);
        }
        // 设置返回按钮点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void setSystemViewHeight(View systemBar) {
        // The cast requires the view's parent to be a LinearLayout; under any other parent it
        // throws ClassCastException, and setRlSystemViewHeight is the RelativeLayout counterpart.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) systemBar.getLayoutParams();
        linearParams.height = UiUtil.getStatusBarHeight(this);// 状态栏高度（动态）
        systemBar.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件上
    }

    public void setRlSystemViewHeight(View systemBar) {
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) systemBar.getLayoutParams();
        relativeParams.height = UiUtil.getStatusBarHeight(this);// 状态栏高度（动态）
        systemBar.setLayoutParams(relativeParams); // 使设置好的布局参数应用到控件上
    }

    @Override
    public void onNetConnected(NetUtils.NetType networkType) {

    }

    @Override
    public void onNetDisConnect() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Observers are removed when the activity is really finishing, not when it is merely
        // stopped behind another screen (onDestroy removes them in any case); any exception from
        // removal is ignored.
        if (isFinishing()) {
            //删除所有通知
            try {
                ObserverManager.getInstance().removeObserver(this);
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter drop its view reference while the
        // activity is still being torn down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ObserverManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the lifecycle reaches ON_DESTROY, so
        // results arriving later are not delivered to a destroyed screen.
        return AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
