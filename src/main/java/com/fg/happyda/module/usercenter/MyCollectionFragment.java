/*
 * Shows a paged list of the user's collected items of one kind (mType) in a pull-to-refresh list,
 * and opens the matching detail screen when a row is tapped. onCreateView binds the views,
 * attaches the refresh listener and adapter, then calls autoRefresh, which leads to refresh().
 * refresh resets pageNum to 0 and replaces the adapter's rows, while loadMore raises pageNum and
 * appends rows. Both send mType, the scheme type id from the shared page state, pageNum and
 * pageSize. For case lists (mType 2), the collect button toggles the item on the server through
 * collectCase, and the row changes only after the server reports error code 0.
 */
package com.fg.happyda.module.usercenter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.fg.happyda.bean.CollectionBean;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.cased.CaseDetailActivity;
import com.fg.happyda.module.order.CheckSchemeActivity;
import com.fg.happyda.module.order.SchemeDetailActivity;
import com.fg.happyda.module.video.VideoDetailActivity;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyCollectionFragment extends BaseMvpFragment<BasePresenter> {


  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_nodata;
  @BindView(R.id.refresh)
  SmartRefreshLayout mSmartRefreshLayout;

  private CollectionBeanAdapter collectionBeanAdapter;


  /**
   * Pages count from 0: refresh asks for page 0, the first loadMore for page 1, the next for page
   * 2; if the page 2 call fails, pageNum drops back to 1, so the next loadMore asks for page 2
   * again.
   */
  int pageNum = 0;
  /**
   * Both refresh and loadMore ask for 10 rows per request.
   */
  int pageSize = 10;
  int mType;//1 视频，2 案例，其他 方案
  private Unbinder unbinder;


  public MyCollectionFragment() {
  }

  /**
   * The type goes into the arguments under the key "type" as well as into the field, and
   * onCreateView reads it back from there.
   */
  public MyCollectionFragment(int mType) {
    this.mType = mType;
    Bundle args = new Bundle();
    args.putInt("type", mType);
    setArguments(args);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // With a null parent, the root layout's own layout parameters are not applied from any
    // container.
    View view = layoutInflater.inflate(R.layout.fragment_order_list, null);
    // Read back from the arguments, so that a fragment the system recreates keeps its type.
    mType = getArguments().getInt("type");

    // Binding must come before initView, which uses rv and mSmartRefreshLayout right away.
    unbinder = ButterKnife.bind(this, view);

    initView();

    // initData runs after initView, so the refresh listener is already attached when autoRefresh
    // triggers it.
    initData();


    return view;
  }

  private void initData() {


    // autoRefresh shows the refresh header and calls the listener's onRefresh, which runs
    // refresh() for the first page.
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


    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rv.setLayoutManager(linearLayoutManager);
    // The second argument is true only for video lists; the adapter gets both this flag and the
    // raw type.
    collectionBeanAdapter = new CollectionBeanAdapter(getContext(), mType == 1, mType, new CollectionBeanAdapter.OnItemClickListner() {
      @Override
      public void onClick(int position) {
        // Each type reads a different id from the same bean: vedioId for 1, caseId for 2, and
        // schemeId for any other value.
        if (mType == 1) {
          int vedioId = collectionBeanAdapter.getByPosition(position).getVedioId();
          VideoDetailActivity.startVideoDetailActivity(getActivity(), vedioId);

        } else if (mType == 2) {

          int caseId = collectionBeanAdapter.getByPosition(position).getCaseId();
          CaseDetailActivity.startDetail(getActivity(), caseId);

        } else {
          int schemeId = collectionBeanAdapter.getByPosition(position).getSchemeId();
          // A scheme marked as bought opens the detail screen with the bean's type and an empty
          // string; any other scheme opens CheckSchemeActivity with the value 3.
          if (collectionBeanAdapter.getByPosition(position).getSchemeBuy()) {
            SchemeDetailActivity.startThisActivity(getActivity(), schemeId, collectionBeanAdapter.getByPosition(position).getType(), "");
          } else {
            CheckSchemeActivity.startThisActivity(getActivity(), schemeId, 3);
          }
        }
      }

      @Override
      public void clickCollect(int position) {
        //点击收藏

        if (Utils.isFastClick()) return;

        // Only case lists act on the collect button; for other types the tap does nothing.
        if (mType == 2) {

          //案例收藏
          collectCase(collectionBeanAdapter.getByPosition(position), position);

        }
      }
    });
    rv.setAdapter(collectionBeanAdapter);
  }

  /**
   * One field holds the most recently shown loading dialog, and the callbacks of collectCase
   * dismiss whatever it holds.
   */
  ProgressDialog dialog;

  /**
   * Chooses cancel or collect from the bean's current state. For example, a bean with isCollect
   * true sends cancelCollect, and on error code 0 its flag becomes false and only that row is
   * redrawn.
   */
  public void collectCase(CollectionBean bean, int position) {

    dialog = ConnectingDialog.createAndShowLoading(getContext());
    if (bean.isCollect()) {
      //取消收藏
      NetWork.getApi()
              .cancelCollect(bean.getCaseId())
              .compose(RxScheduler.Flo_io_main())
              .as(bindAutoDispose())
              .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetCase/collectCancel") {
                @Override
                public void accept(Object o) throws Exception {
                  super.accept(o);
                  // The typed response is read with getT after super.accept has run.
                  BaseResponse<Object> objectBaseResponse = getT();
                  if (objectBaseResponse.getErrorCode() == 0) {

                    // Flipping the current flag gives the same result as setting it to the
                    // opposite state, so both branches share this line.
                    bean.setCollect(!bean.isCollect());
                    collectionBeanAdapter.notifyItemChanged(position);

                  } else {
                    ToastUtils.showShort("" + objectBaseResponse.getMsg());
                  }
                  // The dialog is closed after both server outcomes here and in the error
                  // consumer, so it closes however the call ends.
                  dialog.dismiss();
                }
              }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/collectCancel") {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  super.accept(throwable);
                  ToastUtils.showShort(R.string.failed);
                  dialog.dismiss();
                }
              });
    } else {
      //收藏
      NetWork.getApi()
              .collect(bean.getCaseId())
              .compose(RxScheduler.Flo_io_main())
              .as(bindAutoDispose())
              .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetCase/collect") {
                @Override
                public void accept(Object o) throws Exception {
                  super.accept(o);
                  BaseResponse<Object> objectBaseResponse = getT();
                  if (objectBaseResponse.getErrorCode() == 0) {

                    bean.setCollect(!bean.isCollect());
                    collectionBeanAdapter.notifyItemChanged(position);

                  } else {
                    ToastUtils.showShort("" + objectBaseResponse.getMsg());
                  }
                  dialog.dismiss();
                }
              }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/collect") {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  super.accept(throwable);
                  ToastUtils.showShort(R.string.failed);
                  dialog.dismiss();
                }
              });
    }

  }


  /**
   * Requests the next page and appends it. The page number is raised before the call and rolled
   * back if the call fails, so a failed page is asked again next time.
   */
  private void loadMore() {
    pageNum++;
    NetWork.getApi()
            .getMytCollection(mType, HLKt.getPageState().getSchemeTypeId(), pageNum, pageSize)
            .compose(RxScheduler.Flo_io_main())
            .as(bindAutoDispose())
            .subscribe(new HttpConsumer<Page<CollectionBean>, Object>("/api/java-banquet-offer/portal/user/getMyCollectList") {
              @Override
              public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<Page<CollectionBean>> pageBaseResponse = getT();
                if (pageBaseResponse.getErrorCode() == 0) {
                  // The new rows are appended after the existing ones, and the empty-state view
                  // keeps whatever refresh last set.
                  collectionBeanAdapter.addData(pageBaseResponse.getBody().getRows());
                } else {
                  pageNum--;
                  ToastUtils.showShort("" + pageBaseResponse.getMsg());
                }
                mSmartRefreshLayout.finishLoadMore();
              }
            }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/user/getMyCollectList") {
              @Override
              public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                pageNum--;
                ToastUtils.showShort(R.string.failed);
                mSmartRefreshLayout.finishLoadMore();
              }
            });


  }

  public void refresh() {
    // Starting again at page 0 means the next loadMore asks for page 1.
    pageNum = 0;
    NetWork.getApi()
            .getMytCollection(mType, HLKt.getPageState().getSchemeTypeId(), pageNum, pageSize)
            .compose(RxScheduler.Flo_io_main())
            .as(bindAutoDispose())
            .subscribe(new HttpConsumer<Page<CollectionBean>, Object>("/api/java-banquet-offer/portal/user/getMyCollectList") {
              @Override
              public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<Page<CollectionBean>> pageBaseResponse = getT();
                if (pageBaseResponse.getErrorCode() == 0) {
                  // setDatas replaces all rows; the empty-state view follows the server's
                  // totalCount rather than the number of rows returned.
                  collectionBeanAdapter.setDatas(pageBaseResponse.getBody().getRows());
                  if (pageBaseResponse.getBody().getTotalCount() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                  } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                  }
                } else {
                  // On a server error the old rows stay and pageNum remains 0.
                  ToastUtils.showShort("" + pageBaseResponse.getMsg());
                }
                // The refresh header is finished in both the success and error paths, so the
                // spinner stops either way.
                mSmartRefreshLayout.finishRefresh();
              }
            }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/user/getMyCollectList") {
              @Override
              public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                ToastUtils.showShort(R.string.failed);
                mSmartRefreshLayout.finishRefresh();
              }
            });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set only after onCreateView has bound the views, hence the null check; unbind
    // then clears the bound view fields.
    if (unbinder != null) unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
