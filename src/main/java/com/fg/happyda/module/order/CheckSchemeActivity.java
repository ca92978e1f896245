/*
 * Shows a scheme that is not bought yet and lets the user pay for it with WeChat. onCreate reads
 * the scheme id and type from the intent, then loads the unpaid image and the price. Tapping buy
 * asks the server for a WeChat pay order, records the pending purchase in preferences and starts
 * the payment. The result comes back as an EventBus string: EVENT_BUY_ONE_CLICK_SHARE opens
 * SchemeDetailActivity for the same id and type and closes this screen. The bus registration made
 * in onCreate is released in onDestroy.
 */
package com.fg.happyda.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.CheckSchemeBean;
import com.fg.happyda.bean.WechatPayBean;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.Constants;
import com.fg.happyda.util.PayUtil;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A scheme that is not bought yet: its unpaid image and price, and a WeChat purchase that opens
 * the bought scheme once paid.
 */
public class CheckSchemeActivity extends BaseMvpActivity<BasePresenter> {
    /**
     * Intent extra keys; startThisActivity writes both, and onCreate reads both back.
     */
    public static final String SCHEME_ID = "SCHEME_ID";
    public static final String TYPE_KEY = "TYPE_KEY";
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.price)
    TextView tv_price;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    /**
     * These hold the intent extras for the whole life of the screen, and buy and receive reuse
     * them.
     */
    int mSchemeId;
    int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSchemeId = getIntent().getIntExtra(SCHEME_ID, -1);
        mType = getIntent().getIntExtra(TYPE_KEY, -1);
        // -1 is the default when an extra is missing, so an intent that lacks either extra closes
        // the screen before any layout, binding or bus registration happens.
        if (mSchemeId == -1 || mType == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_check_scheme);
        ButterKnife.bind(this);
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.scheme_detail);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        // Registered before any purchase can start, so the payment result can reach this screen
        // while it is open; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // as(bindAutoDispose()) ties the request to this activity's lifecycle, so a reply that
        // arrives after destruction is not delivered to these callbacks.
        NetWork.getApi().checkScheme(mSchemeId, mType)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<CheckSchemeBean, Object>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<CheckSchemeBean> response = getT();
                        // errorCode 0 means success; any other code shows the server's msg as a
                        // toast.
                        if (response.getErrorCode() == 0) {
                            CheckSchemeBean.BanquetSchemeBean scheme = response.getBody().getBanquetScheme();
                            Glide.with(CheckSchemeActivity.this).load(scheme.getUnpaidImage()).into(iv_content);
                            // Type 1 gets the 总价 label and any other type gets 均价; the price is
                            // then appended in its default string form.
                            tv_price.setText((mType == 1 ? "总价 ¥ " : "均价 ¥ ") + scheme.getTotalPrice());
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A network or parsing failure shows only the generic failure text, and
                        // the screen keeps whatever it already shows.
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // The null argument and the constant 4 are passed to payOneClick unchanged; the API
        // interface defines what they mean.
        NetWork.getApi().payOneClick(mSchemeId, mType, null, 4)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<WechatPayBean, Object>("/api/java-banquet-offer/portal/banquetScheme/payOneClickByApp") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<WechatPayBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            // Written before the payment starts, so the key is already in
                            // preferences whenever the payment result is handled.
                            SharePreferenceUtils.setBuySpaceKey(WXPayEntryActivity.BUY_ONE_CLICK_SHARE);
                            // Hands the server's pay parameters to PayUtil; nothing here waits for
                            // the outcome, which arrives later through receive.
                            PayUtil.getInstance().CheckWXPay(CheckSchemeActivity.this, response.getBody());
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/payOneClickByApp") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the method can start an activity and finish directly; any
     * other string on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(String message) {
        if (Constants.Event.EVENT_BUY_ONE_CLICK_SHARE.equals(message)) {
            // Uses the same id and type as this screen, so the detail view shows the scheme just
            // bought; finish then removes the unpaid view from the back stack.
            SchemeDetailActivity.startThisActivity(this, mSchemeId, mType, "");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loading indicators are left empty, so requests run without a progress view.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Both extras are required: onCreate finishes at once if either one is -1, so callers must not
     * pass -1 as a real value.
     */
    public static void startThisActivity(Context context, int schemeId, int type) {
        Intent intent = new Intent(context, CheckSchemeActivity.class);
        intent.putExtra(SCHEME_ID, schemeId);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }
}
