/*
 * Screen where the user enters a plan cost and a guest count before LibActivity is opened with
 * both values. onCreate binds the views, sets up the toolbar and then requests the minimum guest
 * count from the server. A success reply replaces the default of 10, and both reply handlers close
 * the loading dialog. confirm reads the two fields on each tap and stops with a toast at the first
 * empty or too small value.
 */
package com.fg.happyda.module.solution;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.fg.happyda.bean.SystemPropertiesBean;
import com.fg.happyda.module.lib.LibActivity;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.widget.ConnectingDialog;

/**
 * Describe:一键方案
 */
public class OneClickSolutionActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.et_people_num)
    EditText et_people_num;

    /**
     * Holds only the latest dialog from showLoading; hideLoading dismisses this one.
     */
    ProgressDialog dialog;
    //默认人数
    int minPeopleNum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_click_solution);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        showLoading();
        // The first consumer handles a reply and the second any error; both end by hiding the
        // dialog shown just above.
        NetWork.getApi().getMinPeopleNum()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<SystemPropertiesBean, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<SystemPropertiesBean> response = getT();
                        // Only error code 0 counts as success; any other code shows the server
                        // message and leaves the minimum as it was.
                        if (response.getErrorCode() == 0) {
                            SystemPropertiesBean info = response.getBody();
                            // The value must be a decimal digit string such as "12", which sets
                            // the minimum to 12.
                            minPeopleNum = Integer.parseInt(info.getDefault_low_banque());
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                        hideLoading();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        hideLoading();
                    }
                });
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so an earlier dialog can no
        // longer be dismissed through it.
        dialog = ConnectingDialog.createAndShowLoading(this);

    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading running before any showLoading.
        if (dialog != null) dialog.dismiss();
    }

    public static void startThis(Context context) {
        Intent intent = new Intent(context, OneClickSolutionActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_confirm})
    public void confirm() {
        String priceStr = et_price.getText().toString();
        String numStr = et_people_num.getText().toString();
        // Cost is checked before count, so with both fields empty only the cost prompt is shown.
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showShort(R.string.please_input_plan_cost);
            return;
        }
        if (TextUtils.isEmpty(numStr)) {
            ToastUtils.showShort(R.string.qingshuruyanhuirenshu);
            return;
        }

        int people = Integer.parseInt(numStr);
        // Example: with the minimum at 10, entering 8 shows min_people_num filled with "10" and
        // returns; 10 or more goes on.
        if (people < minPeopleNum) {
            ToastUtils.showShort(getResources().getString(R.string.min_people_num, "" + minPeopleNum));
            return;
        }

        // The price is parsed only after the count has passed the minimum check.
        int price = Integer.parseInt(priceStr);
        // The count goes first and the price second.
        LibActivity.startThisActivity(this, people, price);
    }


    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.yijianfangan);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }
}
