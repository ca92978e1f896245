/*
 * Shows one booking list, chosen by the type passed to the constructor, as a paged pull-to-refresh
 * list. Creating the view binds the widgets, wires the refresh layout and the adapter, and then
 * starts an automatic refresh. refresh reloads page 0 and replaces the adapter's rows; loadMore
 * advances pageNum and appends. Both requests go through RxScheduler.Flo_io_main and are tied to
 * the fragment by bindAutoDispose, and every outcome ends the matching refresh or load-more
 * indicator. Tapping a row opens the scheme detail for its bean; tapping kefu calls HLWeb.telKefu.
 */
package com.fg.happyda.module.book;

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
import com.fg.happyda.bean.BookBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class BookListFragment extends BaseMvpFragment<BasePresenter> {

    @BindView(R.id.ll_no_data)
    LinearLayout ll_nodata;

    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;

    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Passed unchanged as the list type to myBookList; a value of 1 also sets the adapter's
     * show-distance flag.
     */
    int mType;

    private BookBeanAdapter bookBeanAdapter;

    public BookListFragment() {
    }

    public BookListFragment( int type ) {
        this.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_book_list, null);
        // Read back from the arguments, so that a fragment the system recreates keeps its type.
        mType = getArguments().getInt("type");
        unbinder = ButterKnife.bind(this,view);
        // initView must run first because it installs the refresh listener that the autoRefresh in
        // initData relies on.
        initView();
        initData();
        return view;
    }

    public void call(){
        HLWeb.telKefu();
    }

    private void initData() {
        // autoRefresh makes the refresh layout call onRefresh, so the first page is loaded by
        // refresh() rather than here.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initView() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        bookBeanAdapter = new BookBeanAdapter(getContext(), mType == 1, new BookBeanAdapter.OnItemClickListner() {
            @Override
            public void onClick(int position) {
                // Looks up the bean at the reported position and opens its scheme detail with its
                // id, type and one-click order number.
                BookBean bean = bookBeanAdapter.getByPosition(position);
                int schemeId = bean.getSchemeId();
                SchemeDetailActivity.startThisActivity(getActivity(),schemeId,bean.getType(),bean.getOneClickOrderNo());
            }

            @Override
            public void kefu(int position) {
                call();
            }
        });
        rv.setAdapter(bookBeanAdapter);
    }

    /**
     * Page cursor shared by refresh and loadMore. refresh sets it to 0 and each loadMore
     * increments it before requesting (and steps it back if that fails), so the first load-more
     * after a refresh asks for page 1.
     */
    int pageNum = 0;
    int pageSize = 10;

    private void loadMore() {
        pageNum++;
        NetWork.getApi().myBookList(mType,pageNum,pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(BookListFragment.this.bindAutoDispose())
                .subscribe(new HttpConsumer<Page<BookBean>, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList" ) {
                    @Override
                    public void accept(Object response) throws Exception {
                        super.accept(response);
                        BaseResponse<Page<BookBean>> result = getT();
                        // An errorCode of 0 marks success; any other code shows the server message,
                        // leaves the list unchanged and steps the cursor back, so the page is asked again.
                        if( result.getErrorCode() == 0 ) {
                            bookBeanAdapter.addData(result.getBody().getRows());
                        } else {
                            pageNum--;
                            ToastUtils.showShort(""+result.getMsg());
                        }
                        // Runs after both the success and the error-code branches, so the
                        // load-more indicator always stops.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList" ) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // Any error emitted by the request shows a generic message, steps the
                        // cursor back and also stops the indicator.
                        pageNum--;
                        ToastUtils.showShort(R.string.failed);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void refresh() {
        pageNum = 0;
        // Requests page 0 with the same type and page size; on success the list is replaced rather
        // than appended to.
        NetWork.getApi().myBookList(mType,pageNum,pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(BookListFragment.this.bindAutoDispose())
                .subscribe(new HttpConsumer<Page<BookBean>, Object>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList" ) {
                    @Override
                    public void accept(Object response) throws Exception {
                        super.accept(response);
                        BaseResponse<Page<BookBean>> result = getT();
                        if( result.getErrorCode() == 0 ) {
                            // Replaces all rows. The empty-state view depends on totalCount, not
                            // on the number of rows returned.
                            bookBeanAdapter.setDatas(result.getBody().getRows());
                            if (result.getBody().getTotalCount() > 0) {
                                ll_nodata.setVisibility(View.GONE);
                            } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShort(""+result.getMsg());
                        }
                        mSmartRefreshLayout.finishRefresh();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList" ) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. unbinder is null if onCreateView never ran.
        if( unbinder != null ) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
