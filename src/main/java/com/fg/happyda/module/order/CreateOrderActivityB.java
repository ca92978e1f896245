/*
 * Second step of the quote flow. It receives the banquet type id from step A, shows banquet styles
 * in a three-column grid, and passes the type id plus the picked style id to CreateOrderActivityC.
 * The style list is reloaded on each onResume. The on-screen back step returns to A, while the
 * system back key closes the whole flow down to HomeActivity.
 */
package com.fg.happyda.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BanqueStyle;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.lib.adapter.SmallBanqueStyleAdapter;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;

import java.util.List;

public class CreateOrderActivityB extends BaseMvpActivity<BasePresenter>{
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.rv)
    RecyclerView rv;
    SmallBanqueStyleAdapter mAdapter;
    /**
     * A value of -1 marks a missing id; onCreate finishes the activity when it stays -1.
     */
    private int typeId = -1;

    /**
     * These intent extra keys are shared by the steps; CreateOrderActivityC reads TYPE_ID_KEY and
     * STYLE_ID_KEY with the same -1 default.
     */
    public static final String TYPE_ID_KEY = "TYPE_ID_KEY";
    public static final String STYLE_ID_KEY = "STYLE_ID_KEY";
    public static final String PEOPLE_NUM_KEY = "PEOPLE_NUM_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null ){
            finish();
            return;
        }
        typeId = getIntent().getIntExtra(TYPE_ID_KEY,-1);
        // Finishing before setContentView means the views and mAdapter are never bound. Android
        // then skips onResume, so initData does not run either. For example,
        // startCreateOrderActivityB(ctx, 5) gives typeId 5 and goes on, while a launch without the
        // extra gives -1 and closes.
        if (typeId == -1 ){
            finish();
            return;
        }
        setContentView(R.layout.activity_create_order_b);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_back_step)
    public void back(){
        finish();
    }

    /**
     * Finishes every activity above HomeActivity but keeps HomeActivity itself (false), so this
     * step and step A close together.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.finishToActivity(HomeActivity.class,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.tv_next)
    public void next(){
        // As in step A, -1 means no style has been picked.
        if (mAdapter.selectPosition == -1){
            ToastUtils.showShort(R.string.qingxuanzeyanhuifengge);
            return;
        }
        // The style id comes from the adapter, while typeId is passed through unchanged from A.
        CreateOrderActivityC.startCreateOrderActivityC(this,typeId,mAdapter.getSelectId());
    }

    private void initData() {
        NetWork.getApi().getBanqueStyle().compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new HttpConsumer<List<BanqueStyle>,Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList"){
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<List<BanqueStyle>> response = getT();
                if (response.getErrorCode() == 0) {
                    mAdapter.setDatas(response.getBody());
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
     * typeId must not be -1, or the new activity finishes at once.
     */
    public static void startCreateOrderActivityB(Context context,int typeId){
        Intent intent = new Intent(context,CreateOrderActivityB.class);
        intent.putExtra(TYPE_ID_KEY,typeId);
        context.startActivity(intent);
    }

    private void initView() {
        setToolBar(toolBar,true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.yijianbaojia);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));

        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv.setLayoutManager(layoutManager);
        mAdapter = new SmallBanqueStyleAdapter(this, new SmallBanqueStyleAdapter.OnItemClickListner() {
            @Override
            public void onClick(int index) {

            }
        });
        rv.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
