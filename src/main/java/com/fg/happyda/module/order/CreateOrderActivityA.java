/*
 * First step of the quote flow. It shows banquet types in a three-column grid, lets the user pick
 * one, and starts CreateOrderActivityB with the picked id. The list is fetched again on every
 * onResume and replaces both mTypes and the adapter's data. next() reads the selection back from
 * the adapter's selectPosition and uses it as an index into mTypes, so the two must hold the same
 * list in the same order. Before leaving, it records the chosen type's typeValue in
 * HLKt.getPageState() for the later steps.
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

import java.util.List;

public class CreateOrderActivityA extends BaseMvpActivity<BasePresenter>{
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.rv)
    RecyclerView rv;
    SmallBanqueTypeAdapter mAdapter;
    /**
     * Holds the last list received from the server; it is null until the first successful
     * response.
     */
    List<BanqueType> mTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_a);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.tv_next)
    public void next(){
        // A selectPosition of -1 means nothing is chosen yet, so the user stays on this step.
        if (mAdapter.selectPosition == -1){
            ToastUtils.showShort(R.string.qingxuanzeyanhuileixing);
            return;
        }
        // C and D read whether the chosen type counts people (1) or tables.
        HLKt.getPageState().setTypeValue(mTypes.get(mAdapter.selectPosition).getTypeValue());
        CreateOrderActivityB.startCreateOrderActivityB(this,mAdapter.getSelectId());
    }

    private void initData() {
        NetWork.getApi().getBanqueType().compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new HttpConsumer<List<BanqueType>,Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList"){
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<List<BanqueType>> response = getT();
                // Error code 0 is the only success case. Any other code shows the server's
                // message, and a null message prints as the text null.
                if (response.getErrorCode() == 0) {
                    mTypes = response.getBody();
                    mAdapter.setDatas(mTypes);
                } else {
                    ToastUtils.showShort("" + response.getMsg());
                }
            }
        },new HttpConsumer<Throwable,Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // A failed request changes nothing, so any list loaded earlier stays on screen.
                ToastUtils.showShort(R.string.failed);
            }
        });
    }

    private void initView() {
        setToolBar(toolBar,true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.yijianbaojia);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));

        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv.setLayoutManager(layoutManager);
        // Taps need no handling here, because next() reads the selection from the adapter when
        // Next is tapped.
        mAdapter = new SmallBanqueTypeAdapter(this, new SmallBanqueTypeAdapter.OnItemClickListner() {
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

    /**
     * Needs no extras, unlike steps B and C, which finish at once when their ids are missing.
     */
    public static void startOrderAActivity(Context context){
        context.startActivity(new Intent(context,CreateOrderActivityA.class));
    }
}
