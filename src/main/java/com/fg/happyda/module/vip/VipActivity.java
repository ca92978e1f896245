/*
 * Sells a membership: on creation it loads the current prices and shows the member price together
 * with a yearly figure worked out from the offer price. Tapping the open button asks the server
 * for a WeChat payment order and hands the returned pay bean to PayUtil, after recording in
 * preferences that this purchase is a VIP one. The agreement link opens the terms screen with the
 * MEMBER type. Both requests are tied to the activity's lifecycle through bindAutoDispose and
 * report failures with a toast.
 */
package com.fg.happyda.module.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.QueryPriceBean;
import com.fg.happyda.bean.WechatPayBean;
import com.fg.happyda.module.setting.AgreementActivity;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.PayUtil;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;

public class VipActivity extends BaseMvpActivity<BasePresenter> {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_off_price)
    TextView tv_off_price;

    /**
     * Set only by a successful price response; updateView reads it and assumes it is already set.
     */
    QueryPriceBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.tv_agreement)
    public void toAgreement() {
        AgreementActivity.startThisActivity(this, "MEMBER");
    }

    @OnClick(R.id.tv_open)
    public void buy() {
        // Each tap sends a new charge request; taps arrive here through the binding's debounced
        // listener.
        NetWork.getApi().chargeVip(4)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<WechatPayBean, Object>("/api/java-banquet-offer/portal/user/rechargeMemberByApp") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        // The raw BaseResponse is read through getT, so the body has to be cast to
                        // WechatPayBean by hand.
                        BaseResponse data = getT();
                        if (data.getErrorCode() == 0) {
                            // The key is stored before CheckWXPay starts the payment, tagging this
                            // purchase as BUY_VIP.
                            SharePreferenceUtils.setBuySpaceKey(WXPayEntryActivity.BUY_VIP);
                            PayUtil.getInstance().CheckWXPay(VipActivity.this, (WechatPayBean) data.getBody());
                        } else {
                            ToastUtils.showShort("" + data.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/user/rechargeMemberByApp") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.buy_vip);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    private void initData() {
        NetWork.getApi().getPayPrice()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<QueryPriceBean, Object>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse bean = getT();
                        if (bean.getErrorCode() == 0) {
                            // Error code 0 is the success case; the untyped body is cast to
                            // QueryPriceBean before the view is refreshed.
                            mBean = (QueryPriceBean) bean.getBody();
                            updateView();
                        } else {
                            ToastUtils.showShort("" + bean.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * Takes no extras; prices are fetched again each time the screen is created.
     */
    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    private void updateView() {
        // Prefixing an empty string turns the price into text whatever its type.
        tv_vip_price.setText("" + mBean.getMemberPrice());
        // BigDecimal keeps the yearly product exact: an offer price of 2 becomes 2 × 365 = 730,
        // which is shown as 730.
        BigDecimal off = new BigDecimal(mBean.getOfferPrice());
        tv_off_price.setText("" + off.multiply(new BigDecimal(365)).toString());
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
