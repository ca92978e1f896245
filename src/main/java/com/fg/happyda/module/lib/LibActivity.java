/*
 * Shows a paged list of banquet schemes fetched from the server, with a right-side drawer of
 * style, theme and type filters, a search box, and two option pickers that set the price and hot
 * orderings. The launching intent's TYPE_KEY picks the request: 3 uses getLib, and 2 uses
 * oneClickSolution with a plan cost and a head count. onCreate closes the screen when the needed
 * extras are missing. Every filter or ordering change ends in reFresh, which rewinds paging and
 * calls getData to replace the list, while a pull-up calls loadMore to append the next page. The
 * filter, ordering and paging fields are shared state that getData reads fresh on each call.
 */
package com.fg.happyda.module.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BanqueStyle;
import com.fg.happyda.bean.BanqueThemeBean;
import com.fg.happyda.bean.BanqueType;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.LibBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.lib.adapter.LibBeanAdapter;
import com.fg.happyda.module.lib.adapter.SmallBanqueStyleAdapter;
import com.fg.happyda.module.lib.adapter.SmallBanqueThemeAdapter;
import com.fg.happyda.module.lib.adapter.SmallBanqueTypeAdapter;
import com.fg.happyda.module.order.CheckSchemeActivity;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LibActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * Read on every getData call; empty text is sent as null rather than as an empty search.
     */
    @BindView(R.id.ed_search)
    EditText et_search;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rv_theme)
    RecyclerView rv_theme;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    /**
     * Opens the hot-order picker through selectIsHot, and also displays the filter names written
     * by updateSortText.
     */
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    /**
     * Opens the price-order picker through sortPrice.
     */
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Made visible only when the server reports a total count of zero.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_nodata;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Each filter adapter keeps its own selection; getData reads it back with getSelectId, where
     * -1 means nothing is chosen.
     */
    SmallBanqueStyleAdapter mStyleAdapter;
    SmallBanqueThemeAdapter mThemeAdapter;
    SmallBanqueTypeAdapter mBanqueTypeAdapter;
    LibBeanAdapter libBeanAdapter;

    /**
     * Intent extra keys written by the three-argument startThisActivity and read in onCreate, but
     * only when the type is 2.
     */
    public static final String PLAN_COST = "PLAN_COST";
    public static final String PEOPLE_NUM_KEY = "PEOPLE_NUM_KEY";//人数

    int priceSort = -1;//排序属性，0，升序；1，降序
    /**
     * Uses the same encoding as priceSort: -1 means unset, 0 comes from the first picker entry and
     * 1 from the second.
     */
    int isHot = -1;
    /**
     * pageSize never changes from 10; pageNum is a zero-based page index that reFresh and reSet
     * reset and loadMore advances.
     */
    int pageSize = 10;
    int pageNum = 0;

    /**
     * Only 3 (library) and 2 (one-click scheme) lead to a request in getData; -1 marks a missing
     * extra.
     */
    private int mType;
    private int mPlanCost;
    private int mPeopleNum;//人数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returns come before setContentView and ButterKnife.bind, so initView never runs
        // against unbound views.
        mType = getIntent().getIntExtra("TYPE_KEY", -1);
        if (mType == -1) {
            finish();
            return;
        }
        if (mType == 2) {//一键方案
            mPlanCost = getIntent().getIntExtra(PLAN_COST, -1);
            mPeopleNum = getIntent().getIntExtra(PEOPLE_NUM_KEY, -1);

            // Both extras must be present for type 2; because -1 is the sentinel, a caller that
            // passes -1 itself also closes the screen.
            if (mPlanCost == -1 || mPeopleNum == -1) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_lib);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 热点
     */
    @OnClick(R.id.tv_sort)
    public void selectIsHot() {
        String[] data = new String[]{"从低到高", "从高到低"};
        // The picker index is mapped directly to the ordering value: index 0 gives 0 and index 1
        // gives 1, so any other index leaves isHot unchanged.
        OptionPicker picker = new OptionPicker(this, data);
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (index == 1) {//降序
                    isHot = 1;
                } else if (index == 0) {//升序
                    isHot = 0;
                }
                // Reloads from page 0 so the new ordering applies to the whole list instead of
                // only to later pages.
                reFresh();
            }
        });
        picker.show();
    }

    /**
     * 按价格排序
     */
    @OnClick(R.id.tv_search)
    public void sortPrice() {
        String[] data = new String[]{"从低到高", "从高到低"};
        // Same two-entry picker as selectIsHot, but it writes priceSort instead.
        OptionPicker picker = new OptionPicker(this, data);
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (index == 1) {//降序
                    priceSort = 1;
                } else if (index == 0) {//升序
                    priceSort = 0;
                }
                reFresh();
            }
        });
        picker.show();
    }

    /**
     * Rewinds paging and asks getData to replace, not append, the adapter's rows.
     */
    public void reFresh() {
        pageSize = 10;
        pageNum = 0;
        getData(true);
    }

    @OnClick(R.id.tv_reset)
    public void reSet() {
        // Puts both orderings back to unset (-1), so getData sends them as null.
        priceSort = -1;
        isHot = -1;
        pageSize = 10;
        pageNum = 0;
        et_search.setText("");
        // Clears every filter selection, so getSelectId returns -1 and the filters are left out of
        // the next request.
        mStyleAdapter.setSelect(-1);
        mThemeAdapter.setSelect(-1);
        mBanqueTypeAdapter.setSelect(-1);

        // Run after the selections are cleared so tv_sort no longer shows the old filter names.
        updateSortText();
        drawer.closeDrawers();

        // Same effect as reFresh, done inline after the paging fields were reset above.
        getData(true);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.iv_search)
    public void search() {
        // The drawer closes first, then the list reloads using the current search text.
        drawer.closeDrawers();
        reFresh();
    }

    /**
     * 确定
     */
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        drawer.closeDrawers();
        // Writes the chosen filter names to tv_sort before reloading with them.
        updateSortText();
        reFresh();
    }

    /**
     * Builds one page request from the search text, the three adapter selections, the two
     * orderings and the paging fields. needClear chooses between replacing the list (true, from
     * reFresh and reSet) and appending to it (false, from loadMore).
     */
    public void getData(boolean needClear) {
        String searchContent = et_search.getText().toString();

        int selectType = mBanqueTypeAdapter.getSelectId();
        int selectTheme = mThemeAdapter.getSelectId();
        int selectStyle = mStyleAdapter.getSelectId();

        // No branch exists for other type values, so they load nothing.
        if (mType == 3) {
            // Every unset value becomes null here. For example, with no type chosen, style 5, no
            // theme, priceSort 1 and an empty search box, the call sends null, 5, null, 1, isHot's
            // value, null, pageNum and 10.
            NetWork.getApi().getLib(
                    selectType == -1 ? null : selectType,
                    selectStyle == -1 ? null : selectStyle,
                    selectTheme == -1 ? null : selectTheme,
                    priceSort == -1 ? null : priceSort,
                    isHot == -1 ? null : isHot,
                    TextUtils.isEmpty(searchContent) ? null : searchContent,
                    pageNum, pageSize)
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new HttpConsumer<Page<LibBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse<Page<LibBean>> t = getT();
                            // An error code of 0 marks success; any other code shows the server
                            // message.
                            if (t.getErrorCode() == 0) {
                                if (needClear) {
                                    libBeanAdapter.setDatas(t.getBody().getRows());

                                } else {
                                    libBeanAdapter.addData(t.getBody().getRows());
                                }
                                // The placeholder depends on the server's total count, not on this
                                // page's rows, so an empty last page during load-more keeps it
                                // hidden.
                                if (t.getBody().getTotalCount() > 0) {
                                    ll_nodata.setVisibility(View.GONE);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Undoes loadMore's increment so the failed page can be requested
                                // again; a replace request has nothing to undo, since it is
                                // already at page 0.
                                if (!needClear) pageNum--;
                                ToastUtils.showShort("" + t.getMsg());
                            }

                            // Both finish calls run, so whichever indicator, refresh or load-more,
                            // started this request is stopped.
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            // For example, when page 2 fails to load on a network error, pageNum
                            // drops back to 1, and the next pull-up asks for page 2 again.
                            if (!needClear) pageNum--;
                            ToastUtils.showShort(R.string.failed);
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                    });

        } else if (mType == 2) {//一键方案
            // Same handling as the type 3 branch; plan cost and people count are also sent, and
            // they are never null.
            NetWork.getApi().oneClickSolution(
                    selectType == -1 ? null : selectType,
                    mPlanCost,
                    mPeopleNum,
                    selectStyle == -1 ? null : selectStyle,
                    selectTheme == -1 ? null : selectTheme,
                    priceSort == -1 ? null : priceSort,
                    isHot == -1 ? null : isHot,
                    TextUtils.isEmpty(searchContent) ? null : searchContent,
                    pageNum, pageSize)
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new HttpConsumer<Page<LibBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse<Page<LibBean>> t = getT();
                            // Same success and failure handling as the type 3 branch above.
                            if (t.getErrorCode() == 0) {
                                if (needClear) {
                                    libBeanAdapter.setDatas(t.getBody().getRows());

                                } else {
                                    libBeanAdapter.addData(t.getBody().getRows());
                                }
                                if (t.getBody().getTotalCount() > 0) {
                                    ll_nodata.setVisibility(View.GONE);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (!needClear) pageNum--;
                                ToastUtils.showShort("" + t.getMsg());
                            }

                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            if (!needClear) pageNum--;
                            ToastUtils.showShort(R.string.failed);
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                    });
        }
    }

    /**
     * pageNum is advanced before the request and rolled back in getData if the request fails, so
     * the next load-more asks for the same page again.
     */
    public void loadMore() {
        // Called from the refresh layout's onLoadMore when the user pulls up past the end of the
        // list.
        pageNum = pageNum + 1;
        getData(false);
    }

    /**
     * 收藏 / 取消收藏
     */
    public void dealCollect(LibBean bean, int position) {
        // The item's current flag picks the request: a collected item is uncollected, otherwise it
        // is collected.
        if (bean.isCollect()) {
            NetWork.getApi().uncollectScheme(bean.getId())
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new HttpConsumer<List<BanqueStyle>, Object>("/api/java-banquet-offer/portal/banquetScheme/collectCancel") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse<List<BanqueStyle>> t = getT();
                            if (t.getErrorCode() == 0) {
                                // The flag is flipped locally only after the server accepts, and
                                // only the row at the position captured when it was clicked is
                                // redrawn.
                                bean.setCollect(!bean.isCollect());
                                libBeanAdapter.notifyItemChanged(position);
                            } else {
                                ToastUtils.showShort("" + t.getMsg());
                            }
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/collectCancel") {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            ToastUtils.showShort(R.string.failed);
                        }
                    });
        } else {
            // The collect branch mirrors the uncollect one; a failure only shows a toast and
            // leaves the flag untouched.
            NetWork.getApi().collectScheme(bean.getId())
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new HttpConsumer<List<BanqueStyle>, Object>("/api/java-banquet-offer/portal/banquetCase/collect") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse<List<BanqueStyle>> t = getT();
                            if (t.getErrorCode() == 0) {
                                bean.setCollect(!bean.isCollect());
                                libBeanAdapter.notifyItemChanged(position);
                            } else {
                                ToastUtils.showShort("" + t.getMsg());
                            }
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/collect") {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            ToastUtils.showShort(R.string.failed);
                        }
                    });
        }
    }

    /**
     * Sets up the list, the search box, the drawer, pull-to-refresh and the three filter grids; it
     * must run before initData, which uses these adapters.
     */
    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);

        toolBarTitle.setText(R.string.yanhuifangan);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(manager);

        // The boolean passed in is true only for the library type (3).
        libBeanAdapter = new LibBeanAdapter(this, mType == 3, new LibBeanAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
                // Bought schemes open the detail screen, passing the type and an empty final
                // argument; all others open the check screen with the same id and type.
                if (libBeanAdapter.getBean(position).isBuy()) {//已购买，去查看
                    SchemeDetailActivity.startThisActivity(LibActivity.this, libBeanAdapter.getBean(position).getId(), mType ,"");
                } else {
                    CheckSchemeActivity.startThisActivity(LibActivity.this, libBeanAdapter.getBean(position).getId(), mType);
                }
            }

            @Override
            public void collect(int position) {
                LibBean bean = libBeanAdapter.getBean(position);
                dealCollect(bean, position);
            }
        });
        rv_content.setAdapter(libBeanAdapter);

        // The search box is made editable and focusable here, with no hint text.
        et_search.setHint("");
        et_search.setClickable(true);
        et_search.setEnabled(true);
        et_search.setFocusable(true);
        // Focus is requested only when the shared page state's name equals this fixed label.
        if ("打开键盘".equals(HLKt.getPageState().getName())) {
            et_search.requestFocus();
        }

        // Stops swipe gestures from opening the drawer; showDrawer still opens it
        // programmatically, which DrawerLayout allows while locked closed.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Pull-down reloads from page 0, and pull-up appends the next page.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });

        //风格
        mStyleAdapter = new SmallBanqueStyleAdapter(this, new SmallBanqueStyleAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
            }
        });
        // The click callbacks are empty because the selection is stored inside each adapter and
        // read back later through getSelectId and getSelectName.
        rv_style.setAdapter(mStyleAdapter);
        // Each filter grid shows three columns.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        rv_style.setLayoutManager(gridManager);

        //主题
        mThemeAdapter = new SmallBanqueThemeAdapter(this, new SmallBanqueThemeAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
            }
        });
        GridLayoutManager gridManager2 = new GridLayoutManager(this, 3);
        rv_theme.setLayoutManager(gridManager2);
        rv_theme.setAdapter(mThemeAdapter);

        //类型
        mBanqueTypeAdapter = new SmallBanqueTypeAdapter(this, new SmallBanqueTypeAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
            }
        });
        GridLayoutManager gridManager3 = new GridLayoutManager(this, 3);
        rv_type.setLayoutManager(gridManager3);
        rv_type.setAdapter(mBanqueTypeAdapter);
    }

    /**
     * Joins the selected names in the order style, type, theme, each followed by two spaces. For
     * example, style "A", no type and theme "B" give "A  B  ", and no selections give an empty
     * label.
     */
    public void updateSortText() {
        String styleName = mStyleAdapter.getSelectName();
        String typeName = mBanqueTypeAdapter.getSelectName();
        String themeName = mThemeAdapter.getSelectName();

        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(styleName)) {
            sb.append(styleName);
            sb.append("  ");
        }
        if (!TextUtils.isEmpty(typeName)) {
            sb.append(typeName);
            sb.append("  ");
        }
        if (!TextUtils.isEmpty(themeName)) {
            sb.append(themeName);
            sb.append("  ");
        }
        tv_sort.setText(sb.toString());
    }

    /**
     * Both the sort button and the second sort label open the filter drawer from the right edge.
     */
    @OnClick({R.id.btn_sort, R.id.tv_sort_2})
    public void showDrawer() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    /**
     * Loads the first page, then starts three separate requests for the filter lists; their
     * responses may arrive in any order.
     */
    private void initData() {

        // This runs before any filter data has arrived, so the first page is requested with
        // whatever selection the adapters start with.
        reFresh();

        //风格
        NetWork.getApi().getBanqueStyle()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<List<BanqueStyle>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<List<BanqueStyle>> t = getT();
                        if (t.getErrorCode() == 0) {
                            // Replaces the style grid's items; a failure leaves the grid as it was
                            // and shows a toast.
                            mStyleAdapter.setDatas(t.getBody());
                        } else {
                            ToastUtils.showShort("" + t.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList") {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtils.showShort(R.string.failed);
                    }
                });

        //宴会类型
        NetWork.getApi().getBanqueType()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<List<BanqueType>, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<List<BanqueType>> t = getT();
                        if (t.getErrorCode() == 0) {
                            // Fills the type grid; a non-zero error code shows the server message
                            // instead.
                            mBanqueTypeAdapter.setDatas(t.getBody());
                        } else {
                            ToastUtils.showShort("" + t.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtils.showShort(R.string.failed);
                    }
                });

        //主题列表
        NetWork.getApi().getTheme()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<List<BanqueThemeBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetSubjectList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<List<BanqueThemeBean>> t = getT();
                        if (t.getErrorCode() == 0) {
                            // Fills the theme grid; a non-zero error code shows the server message
                            // instead.
                            mThemeAdapter.setDatas(t.getBody());
                        } else {
                            ToastUtils.showShort("" + t.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetSubjectList") {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * Left empty, so the list shows progress only through the refresh layout's own indicators.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens the library list (type 3), which needs no extra values.
     */
    public static void startThisActivity(Context mContext) {
        Intent intent = new Intent(mContext, LibActivity.class);
        intent.putExtra("TYPE_KEY", 3);
        mContext.startActivity(intent);
    }

    /**
     * Opens the one-click scheme list (type 2). The parameters come in the order people count,
     * then plan cost, and each one is stored under its own key.
     */
    public static void startThisActivity(Context mContext, int peopleNum, int planCost) {
        Intent intent = new Intent(mContext, LibActivity.class);
        intent.putExtra("TYPE_KEY", 2);
        intent.putExtra(PEOPLE_NUM_KEY, peopleNum);
        intent.putExtra(PLAN_COST, planCost);
        mContext.startActivity(intent);
    }

}
