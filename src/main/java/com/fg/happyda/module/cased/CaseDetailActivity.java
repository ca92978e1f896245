/*
 * Shows one banquet case fetched by id. startDetail puts the id into the launching intent under
 * CASE_DETAIL_ID_KEY, and onCreate reads it back, binds views, sets up the toolbar and requests
 * the detail from the API. A successful reply is kept in mBean and copied into the title, date,
 * view count, collect icon and a WebView holding the HTML body. Tapping the collect icon or its
 * label sends collect or cancelCollect depending on mBean's current flag, and that handler does
 * nothing until mBean has arrived.
 */
package com.fg.happyda.module.cased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BanqueCaseDetailBean;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.Utils;

/**
 *
 * des：案例详情
 */
public class CaseDetailActivity extends BaseMvpActivity<BasePresenter> {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.webV)
    WebView webV;
    @BindView(R.id.tv_watch_num)
    TextView tv_watch;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_article_title)
    TextView tv_article_title;
    /**
     * Case id from the intent; -1 marks a launch without the extra, and that value is never sent
     * to the API.
     */
    private int mCaseId;
    /**
     * Detail from the last successful fetch; it stays null until then, which toggleCollect checks
     * before acting.
     */
    private BanqueCaseDetailBean mBean;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra returns -1 when the key is absent, so an intent without the extra closes the
        // screen before any layout or binding happens.
        mCaseId = getIntent().getIntExtra(CASE_DETAIL_ID_KEY, -1);
        if (mCaseId==-1){
            finish();
            return;
        }
        setContentView(R.layout.activity_case_detail);
        // Binding must follow setContentView so the views exist; initView and initData then rely
        // on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Only a reply with errorCode 0 fills mBean and the views; any other code shows the server
        // message, and a transport error shows the generic failed text.
        NetWork.getApi().getBanqueDetail(mCaseId)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<BanqueCaseDetailBean, Object>("/api/java-banquet-offer/portal/banquetCase/getBanquetCaseById") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        // getT() is read only after super.accept has seen the value.
                        BaseResponse<BanqueCaseDetailBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            mBean = response.getBody();
                            updateView();
                        }else{
                            // Concatenating "" turns a null message into the text "null" instead
                            // of passing null to the toast.
                            ToastUtils.showShort(response.getMsg()+"");
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/getBanquetCaseById") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });

    }

    private void updateView() {
        // The icon mirrors the server's collection flag at load time; the click handler reads the
        // same flag to decide which request to send.
        if (mBean.isCollection()){
            iv_collect.setImageResource(R.mipmap.ic_collect);
        }else{
            iv_collect.setImageResource(R.mipmap.ic_uncollect);
        }
        // getCreatedTime is treated as epoch milliseconds, formatted by TimeUtils and inserted
        // into the public_time format string.
        tv_date.setText(getResources().getString(R.string.public_time,TimeUtils.millis2String(mBean.getCreatedTime())));
        // Appending "" yields a String, so the count is shown as text and never taken as a string
        // resource id.
        tv_watch.setText(mBean.getLookNum()+"");
        tv_article_title.setText(mBean.getTitle());
        // With a null base URL the HTML body is rendered as UTF-8 text/html, and no history URL is
        // recorded.
        webV.loadDataWithBaseURL(null, mBean.getContent(), "text/html", "utf-8", null);
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.case_detail);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    @OnClick({R.id.iv_collect, R.id.tv_collect})
    public void toggleCollect() {
        // Taps before the detail loads are ignored, as are taps that Utils.isFastClick flags as
        // coming too soon after the previous one.
        if (mBean==null) return;
        if (Utils.isFastClick()) return;
        // If the case is already collected, the tap cancels; otherwise it collects. Either way the
        // icon changes only when the reply has errorCode 0.
        if (mBean.isCollection()){
            //该商品已经收藏过了  就去取消收藏
            NetWork.getApi().cancelCollect(mBean.getId())
            .compose(RxScheduler.Flo_io_main())
            .as(bindAutoDispose())
            .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetCase/collectCancel") {
                @Override
                public void accept(Object o) throws Exception {
                    super.accept(o);
                    BaseResponse<Object> response = getT();
                    if (response.getErrorCode() == 0) {
                        iv_collect.setImageResource(R.mipmap.ic_uncollect);
                        mBean.setCollection(false);
                    }else{
                        ToastUtils.showShort(response.getMsg()+"");
                    }
                }
            }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/collectCancel") {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    super.accept(throwable);
                    ToastUtils.showShort(R.string.failed);
                }
            });
        }else{
            //该商品没有没有收藏 就去收藏
            NetWork.getApi().collect(mBean.getId())
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetCase/collect") {
                        @Override
                        public void accept(Object o) throws Exception {
                            super.accept(o);
                            BaseResponse<Object> response = getT();
                            if (response.getErrorCode() == 0) {
                                iv_collect.setImageResource(R.mipmap.ic_collect);
                                mBean.setCollection(true);
                            }else{
                                ToastUtils.showShort(response.getMsg()+"");
                            }
                        }
                    }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/collect") {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            ToastUtils.showShort(R.string.failed);
                        }
                    });
        }
    }
    /**
     * Stores the case id under the key onCreate reads; a caller that skips this must put the same
     * extra, or the screen finishes at once.
     */
    public static void startDetail(Context context, int caseId){
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(CASE_DETAIL_ID_KEY, caseId);
        context.startActivity(intent);
    }
    public static final String CASE_DETAIL_ID_KEY = "CASE_DETAIL_ID_KEY";
}
