/*
 * Shows one agreement text fetched from the server. startThisActivity puts an agreement type into
 * the Intent, and onCreate reads it back, closing at once when it is missing or empty. Otherwise
 * onCreate binds the views, sets the toolbar title from the type and requests the agreement for
 * that type. A successful reply is rendered as HTML into the content view; server or network
 * errors only show a toast. mType is set once in onCreate and read by both the title lookup and
 * the request.
 */
package com.fg.happyda.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.AgreementBean;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;

public class AgreementActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tv_content)
    TextView tv_content;


    /**
     * These values are both what startThisActivity puts in the Intent and the type sent to
     * getAgreement; getTitleIdByType maps each one to a title string.
     */
    public static final String AGREEMENT_MEMBER = "MEMBER";//会员注册协议
    public static final String AGREEMENT_PRIVACY = "PRIVACY";//隐私协议
    public static final String AGREEMENT_SUPPLIER = "SUPPLIER";//供货商入驻协议
    public static final String AGREEMENT_ADVERTISER = "ADVERTISER";//广告商入驻协议
    public static final String AGREEMENT_SERVICE = "SERVICE";//平台用户服务协议

    /**
     * Intent extra key written by startThisActivity and read back in onCreate.
     */
    public static final String TYPE_KEY = "type_key";

    private String mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mType = getIntent() == null ? null : getIntent().getStringExtra(TYPE_KEY);

        // Without a type there is nothing to request, so the screen closes before any layout is
        // set; the return keeps initView and initData from running on unbound views.
        if (TextUtils.isEmpty(mType)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_agreement);
        // Binding has to come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(getTitleIdByType());
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    /**
     * Compares mType with each constant in turn and returns the matching string resource id; a
     * type that matches none leaves id at 0.
     */
    public int getTitleIdByType() {
        int id = 0;
        if (AGREEMENT_ADVERTISER.equals(mType)) {
            id = R.string.ad_agreement;
        } else if (AGREEMENT_MEMBER.equals(mType)) {
            id = R.string.member_agreement;
        } else if (AGREEMENT_PRIVACY.equals(mType)) {
            id = R.string.privacy_agreement;
        } else if (AGREEMENT_SERVICE.equals(mType)) {
            id = R.string.service_agreement;
        } else if (AGREEMENT_SUPPLIER.equals(mType)) {
            id = R.string.sup_agreement;
        }
        return id;
    }

    private void initData() {

        // The type is sent unchanged, for example AGREEMENT_PRIVACY sends "PRIVACY".
        NetWork.getApi().getAgreement(mType)

                .compose(RxScheduler.Flo_io_main())//线程调度
                .as(bindAutoDispose())//需要管理生命周期
                .subscribe(new HttpConsumer<AgreementBean, Object>("/api/java-banquet-offer/portalbasic/systemAgreement/details") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        // After super.accept(o), getT() gives the response; errorCode 0 is treated
                        // as success and its body is cast to AgreementBean.
                        BaseResponse response = getT();
                        if (response.getErrorCode() == 0) {
                            AgreementBean bean = (AgreementBean) response.getBody();
                            // The content is parsed as HTML, so its tags become styling instead of
                            // appearing as text.
                            tv_content.setText(Html.fromHtml(bean.getContent()));
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/systemAgreement/details") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // On a network or parsing failure only a generic message is shown and the
                        // content view stays empty.
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * type should be one of the AGREEMENT_ constants; a null or empty type makes the new screen
     * close immediately.
     */
    public static void startThisActivity(Context context, String type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }
}
