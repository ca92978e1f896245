/*
 * Drives the home fragment: refreshData starts three independent requests (banners, the first page
 * of cases, and four videos), and loadMore appends later case pages. Each request goes through the
 * model, is composed with RxScheduler.Flo_io_main and passed through the view's bindAutoDispose,
 * then handled by a pair of HttpConsumer callbacks, one for the response and one for the error.
 * refreshData and loadMore share casePageNum, the index of the last case page requested, so
 * refreshData resets the paging that loadMore then continues. mView is used without a null check,
 * so a view must be attached before either call.
 */
package com.fg.happyda.module.home.presenter;

import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BannerBean;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.bean.VideoBean;
import com.fg.happyda.contract.HomeFragmentContract;
import com.fg.happyda.module.home.model.HomeFragmentModel;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.RxScheduler;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {
    /**
     * Rows per case page, shared by refreshData and loadMore so that successive pages line up.
     */
    static final int casePageSize = 10;
    /**
     * Each presenter builds its own model; the model keeps no state, so every call goes straight
     * to the network.
     */
    HomeFragmentContract.Model model = new HomeFragmentModel();

    @Override
    public void refreshData() {
        // Paging restarts at page 0, so the next loadMore asks for page 1.
        casePageNum = 0;
        // Re-enables load-more in case an earlier empty page turned it off.
        mView.loadMoreEnable(true);
        
        // The three requests below run independently, and each calls finishRefresh once on success
        // or on error, so one refresh triggers it three times, first from whichever request ends
        // first.
        model.getAllBanner().compose(RxScheduler.Flo_io_main())
             .as(mView.bindAutoDispose())
             .subscribe(new HttpConsumer<List<BannerBean>, Object>("/api/java-banquet-offer/portalbasic/index/v1/getAllBannerB") {
                 @Override
                 public void accept(Object o) throws Exception {
                     super.accept(o);
                     // The parsed response is read through getT only after super.accept has
                     // received the raw object; the first type argument of HttpConsumer gives the
                     // body type.
                     BaseResponse<List<BannerBean>> baseResponse = getT();
                     // A non-zero error code leaves the banner unchanged but still ends the
                     // refresh below.
                     if (baseResponse.getErrorCode() == 0) {
                         mView.updateBanner(baseResponse.getBody());
                     }
                     mView.finishRefresh();
                 }
             }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/v1/getAllBannerB") {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                     super.accept(throwable);
                     mView.finishRefresh();
                 }
             });
        
        // casePageNum was just reset to 0, so this fetches the first 10 cases and replaces the
        // list through refreshCase rather than appending to it.
        model.getCase(null, null, casePageNum, casePageSize)
             .compose(RxScheduler.Flo_io_main())
             .as(mView.bindAutoDispose())
             .subscribe(new HttpConsumer<Page<CaseBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetCaseList") {
                 @Override
                 public void accept(Object o) throws Exception {
                     super.accept(o);
                     BaseResponse<Page<CaseBean>> baseResponse = getT();
                     if (baseResponse.getErrorCode() == 0) {
                         mView.refreshCase(baseResponse.getBody().getRows());
                     }
                     mView.finishRefresh();
                 }
             }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetCaseList") {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                     super.accept(throwable);
                     mView.finishRefresh();
                 }
             });
        
        // Videos are not paged: this always asks for page 0 with 4 rows, independent of
        // casePageNum.
        model.getVideo(null, null, 0, 4)
             .compose(RxScheduler.Flo_io_main())
             .as(mView.bindAutoDispose())
             .subscribe(new HttpConsumer<Page<VideoBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetVedioList") {
                 @Override
                 public void accept(Object o) throws Exception {
                     super.accept(o);
                     BaseResponse<Page<VideoBean>> baseResponse = getT();
                     if (baseResponse.getErrorCode() == 0) {
                         mView.updateVideo(baseResponse.getBody().getRows());
                     }
                     mView.finishRefresh();
                 }
             }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetVedioList") {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                     super.accept(throwable);
                     mView.finishRefresh();
                 }
             });
        
        // Runs on every refresh right after the three requests are started, without waiting for
        // any of them.
        HLWeb.getKefu();
    }
    
    /**
     * refreshData sets this to 0; loadMore raises it by one and lowers it again when the request
     * fails.
     */
    int casePageNum = 0;
    
    @Override
    public void loadMore() {
        // The counter is incremented before the request and rolled back on error, so a failed
        // page is asked for again on the next loadMore.
        casePageNum++;
        
        // Example: after a refresh casePageNum is 0, so the first loadMore requests page 1 with 10
        // rows; if that fails the counter returns to 0 and the next call asks for page 1 again.
        model.getCase(null, null, casePageNum, casePageSize)
             .compose(RxScheduler.Flo_io_main())
             .as(mView.bindAutoDispose())
             .subscribe(new HttpConsumer<Page<CaseBean>, Object>("/api/java-banquet-offer/portalbasic/index/getBanquetCaseList") {
                 @Override
                 public void accept(Object o) throws Exception {
                     // Unlike refreshData, no path in loadMore calls finishRefresh.
                     super.accept(o);
                     BaseResponse<Page<CaseBean>> baseResponse = getT();
                     if (baseResponse.getErrorCode() == 0) {
                         // An empty page means there is nothing more to load
                         if (baseResponse.getBody().getRows() != null && !baseResponse.getBody().getRows().isEmpty()) {
                             mView.addCase(baseResponse.getBody().getRows());
                         } else {
                             // casePageNum stays on the empty page, and load-more stays off until
                             // the next refreshData turns it back on.
                             mView.loadMoreEnable(false);
                         }
                     } else {
                         // A non-zero error code is handled like a failed request: the page is
                         // rolled back and load-more stays available.
                         casePageNum--;
                         mView.loadMoreEnable(true);
                     }
                 }
             }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portalbasic/index/getBanquetCaseList") {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                     super.accept(throwable);
                     casePageNum--;
                     mView.loadMoreEnable(true);
                 }
             });
    }
}
