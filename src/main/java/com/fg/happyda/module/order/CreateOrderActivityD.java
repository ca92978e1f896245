/*
 * Shows a one-tap quote list for the banquet type, style and guest count passed in the launching
 * Intent, and opens a scheme screen when a result is tapped. onCreate checks the three extras,
 * binds views, builds the list in initView and then loads it in initData. initData runs again on
 * every resume and each time the price-sort row is tapped. Each load sends the stored location
 * plus the filters and replaces the adapter rows. The empty-state view shows when the adapter ends
 * up empty or the request fails.
 */
package com.fg.happyda.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.OneClickQuoteBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.order.adapter.OneClickQuoteAdapter;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;

public class CreateOrderActivityD extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.ll_no_data)
    View ll_nodata;
    @BindView(R.id.rv_content)
    RecyclerView rv;
    /**
     * Created in initView; initData and the item-click callback both use it, so initView must run
     * before the first load.
     */
    OneClickQuoteAdapter mAdapter;

    /**
     * -1 marks a filter that was not supplied; onCreate closes the screen if any of the three is
     * still -1 after reading the extras.
     */
    int typeId = -1;
    int styleId = -1;
    int peopleNum = -1;
    /**
     * Sort flag sent with the quote request, toggled between 0 and 1 by priceDo; it starts at 0 on
     * each new screen.
     */
    int priceSort = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an Intent there are no filters to query with, so the screen closes before any
        // layout is set.
        if (getIntent() == null) {
            finish();
            return;
        }
        typeId = getIntent().getIntExtra(TYPE_ID_KEY, -1);
        styleId = getIntent().getIntExtra(STYLE_ID_KEY, -1);
        peopleNum = getIntent().getIntExtra(PEOPLE_NUM_KEY, -1);
        // A missing extra reads as the default -1. For example, typeId 3 and styleId 5 with no
        // people count ends here without loading.
        if ((styleId == -1 || typeId == -1) || peopleNum == -1) {
            finish();
            return;
        }
        // Views are bound before initView and initData because both use the bound fields.
        setContentView(R.layout.activity_create_order_d);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, for example after
        // coming back from a scheme screen.
        initData();
    }

    /**
     * Extra keys shared by startCreateOrderActivityD and onCreate; both sides must use these same
     * constants.
     */
    public static final String TYPE_ID_KEY = "TYPE_ID_KEY";
    public static final String STYLE_ID_KEY = "STYLE_ID_KEY";
    public static final String PEOPLE_NUM_KEY = "PEOPLE_NUM_KEY";

    @OnClick(R.id.ll_price_sort)
    public void priceDo() {
        // Flips 0 to 1 and 1 to 0, then reloads the whole list in the new order.
        priceSort = priceSort == 0 ? 1 : 0;
        initData();
    }

    private void initData() {
        LatLng location = SharePreferenceUtils.getLocation();
        // Both coordinates fall back to 0.0 when no location has been saved, so the request is
        // still sent.
        Double latitude = 0.0;
        Double longitude = 0.0;
        if (location != null) {
            latitude = location.latitude;
            longitude = location.longitude;
        }
        // Argument order matters: longitude comes before latitude. The count entered in C goes
        // as peopleNum for a per-person type (typeValue 1), else as tableNum; then the sort flag
        // and the fixed values 0 and 999.
        boolean isPeople = HLKt.getPageState().getTypeValue() == 1;
        NetWork.getApi().oneClickQuote(typeId, styleId, longitude,
                latitude, isPeople ? peopleNum : null, isPeople ? null : peopleNum, priceSort,
                0, 999)
                .compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new HttpConsumer<Page<OneClickQuoteBean>, Object>(
                        "/api/java-banquet-offer/portal/banquetScheme/" +
                                "getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<Page<OneClickQuoteBean>> response = getT();
                        // Only error code 0 replaces the rows; any other code keeps the previous
                        // rows and shows the server message.
                        if (response.getErrorCode() == 0) {
                            mAdapter.setDatas(response.getBody().getRows());
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                        // Checked after either branch, so an error reply over an already filled
                        // list leaves the empty view hidden.
                        if (mAdapter.getItemCount() == 0) {
                            ll_nodata.setVisibility(View.VISIBLE);
                        } else {
                            ll_nodata.setVisibility(View.GONE);
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>(
                        "/api/java-banquet-offer/portal/banquetScheme/" +
                                "getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        // On a request failure the empty view is shown even if older rows are
                        // still in the adapter.
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Entry point for callers. All three values must differ from -1, or the opened screen closes
     * itself at once.
     */
    public static void startCreateOrderActivityD(Context context
            , int typeId, int styleId, int peopleNum) {
        Intent intent = new Intent(context, CreateOrderActivityD.class);
        intent.putExtra(TYPE_ID_KEY, typeId);
        intent.putExtra(STYLE_ID_KEY, styleId);
        intent.putExtra(PEOPLE_NUM_KEY, peopleNum);
        context.startActivity(intent);
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.yijianbaojia);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // The clicked position is not used; the chosen item comes from mAdapter.getSelectId().
        mAdapter = new OneClickQuoteAdapter(this, new OneClickQuoteAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
                // Items whose isBuy() is true open SchemeDetailActivity with the id, 1 and an
                // empty string; all others open CheckSchemeActivity with the id and 1.
                if (mAdapter.getSelectId().isBuy()) {
                    SchemeDetailActivity.startThisActivity(CreateOrderActivityD.this,
                            mAdapter.getSelectId().getId(), 1, "");
                } else {
                    CheckSchemeActivity.startThisActivity(CreateOrderActivityD.this,
                            mAdapter.getSelectId().getId(), 1);
                }

            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * No-op, so this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
