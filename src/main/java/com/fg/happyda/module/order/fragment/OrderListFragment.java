/*
 * Shows one paged list of the user's orders of a given type, pulled from the server with
 * pull-to-refresh and load-more. Creating the view starts an automatic refresh, which reloads the
 * first page and replaces the list, while load-more appends the next page. Both read the scheme
 * type from shared page state and close their progress indicator on success, on a server error and
 * on a network failure. Tapping a row opens the scheme detail screen with the selected order's
 * scheme id and order number and this list's type.
 */
package com.fg.happyda.module.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpFragment;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.OrderBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.module.order.adapter.OrderBeanAdapter;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderListFragment extends BaseMvpFragment<BasePresenter> {
    /**
     * Set in onCreateView and null before any view has been created, which is why onDestroyView
     * checks it.
     */
    private Unbinder unbinder;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_nodata;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private OrderBeanAdapter orderBeanAdapter;

    /**
     * pageNum starts at 0; refresh resets it to 0 and each load-more adds 1 before requesting
     * and takes it back when the request fails.
     */
    int  pageNum=0;
    /**
     * Rows requested per page, for both refresh and load-more.
     */
    int pageSize=10;

    /**
     * List type sent to the server and to the detail screen; type 1 also turns on the adapter's
     * boolean flag.
     */
    int mType;

    /**
     * The one the system uses when it re-creates this fragment; onCreate reads the type back from
     * the arguments.
     */
    public OrderListFragment() {
    }

    /**
     * The type is also saved in the arguments, so that a re-created fragment keeps it.
     */
    public OrderListFragment(int type) {
        super();
        mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the no-argument constructor is used without setting them,
        // and the type then stays 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_list, null);
        unbinder = ButterKnife.bind(this, v);
        // initView has to run before initData, because the refresh that initData starts reports to
        // the listener and fills the adapter that initView sets up.
        initView();
        initData();
        return v;
    }

    private void initData() {
        // Starts the refresh animation, which calls onRefresh on the listener, so the first page
        // is loaded through refresh().
        mSmartRefreshLayout.autoRefresh();
    }

    private void initView() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        // The click position is not used; the scheme id and order number come from the item the
        // adapter reports as selected.
        orderBeanAdapter = new OrderBeanAdapter(getContext(), mType==1,new OrderBeanAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
                int schemeId = orderBeanAdapter.getSelectId().getSchemeId();
                String orderNo = orderBeanAdapter.getSelectId().getOrderNo();
                SchemeDetailActivity.startThisActivity(getActivity(),schemeId,mType,orderNo);
            }
        });

        rv.setAdapter(orderBeanAdapter);
    }

    private void loadMore(){
        // The page number goes up before the request and back down when it fails, so a failed
        // page is asked for again on the next load-more.
        pageNum++;
        // Sends the page number already advanced above, with the same type, scheme type and page
        // size that refresh uses.
        NetWork.getApi().getMyOrders(mType,HLKt.getPageState().getSchemeTypeId(), pageNum,  pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<Page<OrderBean>,Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList"){
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<Page<OrderBean>> t = getT();
                        // An error code of 0 means success; any other code shows the server
                        // message and undoes the page increment.
                        if (t.getErrorCode()==0){
                           // Rows are appended after the rows already shown.
                           orderBeanAdapter.addData(t.getBody().getRows());
                        }else {
                            pageNum--;
                            ToastUtils.showShort(""+t.getMsg());
                        }
                        // Called on both branches so the load-more footer stops in every case.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A network or parsing failure rolls back the page number the same way as
                        // a server error, with a generic message.
                        pageNum--;
                        ToastUtils.showShort(R.string.failed);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    public void refresh() {
        // Drops any page reached by load-more; for example, after loading pages 1 and 2 a refresh
        // sets it back to 0, and the next load-more asks for page 1 again.
        pageNum=0;
        NetWork.getApi().getMyOrders(mType,HLKt.getPageState().getSchemeTypeId(), pageNum,  pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<Page<OrderBean>, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<Page<OrderBean>> t = getT();
                        if (t.getErrorCode() == 0) {
                            // Replaces the whole list, unlike addData in loadMore.
                            orderBeanAdapter.setDatas(t.getBody().getRows());

                            // The empty view follows the total count reported by the server, not
                            // the rows on this page.
                            if (t.getBody().getTotalCount() > 0) {
                                ll_nodata.setVisibility(View.GONE);
                            } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a server error the rows and the empty view keep their previous
                            // state.
                            ToastUtils.showShort("" + t.getMsg());
                        }
                        mSmartRefreshLayout.finishRefresh();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // On failure the page number stays 0 and the rows from the last successful
                        // load remain.
                        ToastUtils.showShort(R.string.failed);
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if no view was ever created, and unbinding clears the view fields bound
        // in onCreateView.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * There is no separate loading indicator; the refresh layout's header and footer show
     * progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
