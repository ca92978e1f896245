/*
 * Third step of the quote flow. It takes the type and style ids from step B, asks for the guest or
 * table count, and starts CreateOrderActivityD with all three values. The label and hint read
 * HLKt.getPageState().getTypeValue(), which was set in step A: 1 means the number counts people,
 * and any other value means tables. A minimum count is fetched once when the activity is created
 * and checked in next() before moving on.
 */
package com.fg.happyda.module.order;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.SystemPropertiesBean;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.lib.adapter.SmallBanqueStyleAdapter;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;

public class CreateOrderActivityC extends BaseMvpActivity<BasePresenter>{
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.top_view)
    View mTopView;
    int typeId = -1;
    int styleId= -1;
    @BindView(R.id.et_input)
    EditText et_input;
    SmallBanqueStyleAdapter mAdapter;
    @BindView(R.id.nameL)
    TextView nameL;

    /**
     * Lower limit for the entered count. It stays 10 until the server's value arrives, and keeps
     * 10 if the request fails.
     */
    int minPeopleNum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null ){
            finish();
            return;
        }
        typeId = getIntent().getIntExtra(CreateOrderActivityB.TYPE_ID_KEY,-1);
        styleId = getIntent().getIntExtra(CreateOrderActivityB.STYLE_ID_KEY,-1);
        // Both ids must be present; -1 for either closes the step before any view is bound.
        if (typeId == -1  || styleId == -1){
            finish();
            return;
        }
        setContentView(R.layout.activity_create_order_c);
        ButterKnife.bind(this);
        initView();
        // Fetched here rather than in onResume, so the minimum is read once per creation.
        initData();
        nameL.setText(HLKt.getPageState().getTypeValue()==1?"宴会人数":"宴会桌数");
        et_input.setHint(HLKt.getPageState().getTypeValue()==1?"请输入宴会人数":"请输入宴会桌数");
    }

    @OnClick(R.id.tv_back_step)
    public void back(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same as in step B: leaves the whole flow and returns to HomeActivity.
        ActivityUtils.finishToActivity(HomeActivity.class,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_next)
    public void next(){
        String input = et_input.getText().toString();
        // An empty field stops here with a prompt instead of reaching parseInt.
        if (TextUtils.isEmpty(input)){
            ToastUtils.showShort(R.string.qingshuruyanhuirenshu);
            return;
        }
        int peopleNum = Integer.parseInt(input);
        // With minPeopleNum at 10, an entry of 8 shows the minimum of 10 people (or tables when
        // typeValue is not 1) and stays on this step. An entry of 12 goes on to step D as
        // peopleNum 12.
        if (peopleNum < minPeopleNum ){
            ToastUtils.showShort(HLKt.getPageState().getTypeValue()==1?"宴会最低人数为"+minPeopleNum+"人":"宴会最低桌数为"+minPeopleNum+"桌");
            return;
        }
        CreateOrderActivityD.startCreateOrderActivityD(this,typeId,styleId,peopleNum);
    }


    private void initData() {
        NetWork.getApi().getMinPeopleNum().compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new HttpConsumer<SystemPropertiesBean,Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList"){
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<SystemPropertiesBean> response = getT();
                if (response.getErrorCode() == 0) {
                    SystemPropertiesBean body = response.getBody();
                    // The server sends the minimum as text in default_low_banque, so it is parsed
                    // to an int before it replaces the default.
                    String minPeopleText = body.getDefault_low_banque();
                    minPeopleNum = Integer.parseInt(minPeopleText);
                } else {
                    ToastUtils.showShort("" + response.getMsg());
                }
            }
        },new HttpConsumer<Throwable,Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                ToastUtils.showShort(R.string.failed);
            }
        });
    }

    /**
     * Both ids are required; passing -1 for either makes the new activity finish at once.
     */
    public static void startCreateOrderActivityC(Context context,int typeId,int styleId){
        Intent intent = new Intent(context,CreateOrderActivityC.class);
        intent.putExtra(CreateOrderActivityB.TYPE_ID_KEY,typeId);
        intent.putExtra(CreateOrderActivityB.STYLE_ID_KEY,styleId);
        context.startActivity(intent);
    }

    private void initView() {
        setToolBar(toolBar,true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.yijianbaojia);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
