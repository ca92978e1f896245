/*
 * Shows a pull-to-refresh, load-more list of HL items that the getMyScheme API returns 10 per
 * page. onCreate binds the views, attaches MySendRvAdapter and the refresh listener, shows the
 * loading dialog and requests the first page. Each request goes through loadStart() and ends in
 * resultConsumer or errorConsumer. Both consumers close the refresh spinners and the dialog.
 * listState is the shared state: it holds the page counter that the listener and the consumers
 * move, and the items that updateView() hands to the adapter.
 */
package com.fg.happyda.module.webV

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.ToastUtils
import com.fg.happyda.R
import com.fg.happyda.base.BaseMvpActivity
import com.fg.happyda.base.BasePresenter
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.Page
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler
import com.fg.happyda.widget.ConnectingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class HLMySend : BaseMvpActivity<BasePresenter<*>>() {

    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar
    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView
    @BindView(R.id.top_view)
    lateinit var mTopView: View
    @BindView(R.id.rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.refresh)
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    @BindView(R.id.ll_no_data)
    lateinit var ll_nodata: LinearLayout
    var dialog: AlertDialog? = null

    /**
     * Holds curPage and the items loaded so far. A response for page 0 replaces items, and a
     * response for any later page appends to them.
     */
    var listState = HL()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fg.happyda.R.layout.activity_my_send)
        // Binding has to follow setContentView, because it looks up the @BindView ids in the
        // inflated layout. Until it runs, the lateinit view fields throw on access.
        ButterKnife.bind(this)
        setToolBar(
            toolBar,
            true
        )
        setSystemViewHeight(mTopView)
        toolBarTitle.setText("转发方案")
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color))
        rv.run {
            layoutManager = LinearLayoutManager(this@HLMySend)
            adapter = MySendRvAdapter()
        }
        // Pull-to-refresh resets to the first page (page 0) and load-more advances the page, so
        // listState.curPage always names the page the next request fetches.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override
            fun onRefresh(refreshLayout: RefreshLayout) {
                listState.curPage = 0
                loadStart()
            }

            override
            fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, and a failed request steps it back,
                // so the next load-more asks for that page again.
                listState.curPage++
                loadStart()
            }
        })
        // The dialog opened here is closed by whichever consumer receives the first response.
        showLoading()
        loadStart()
    }

    override fun onResume() {
        super.onResume()

        // Records this activity in the shared currentActivity property each time it returns to the
        // foreground.
        currentActivity = this
    }

    /**
     * Fetches one page of 10 schemes for listState.curPage; results go to resultConsumer, and the subscription is
     * disposed with the activity lifecycle through bindAutoDispose().
     */
    fun loadStart() {
        NetWork.getApi().getMyScheme(
            listState.curPage, 10
        )
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(resultConsumer, errorConsumer)

    }

    /**
     * After super.accept(v), the code reads the response from t and relies on it being non-null.
     * The errorCode decides whether rows are merged into listState or the server message is
     * toasted.
     */
    var resultConsumer: HttpConsumer<Page<HL>, Any> = object : HttpConsumer<Page<HL>, Any>("getWeb") {
        @Throws(Exception::class)
        override fun accept(v: Any) {
            super.accept(v)
            if (t!!.errorCode == 0) {
                if (t.errorCode == 0) {
                    // For example, a refresh sets curPage to 0, so the old list is dropped and
                    // replaced. A load-more for page 2 that brings 10 rows turns 20 items into 30.
                    if (listState.curPage == 0) {
                        listState.items = emptyList()
                    }
                    listState.items += t.body.rows
                    System.out.println("uuds " + listState.items.size)
                    updateView()
                } else {
                    ToastUtils.showShort("" + t.msg.toString())
                }
            } else {
                // If the server rejects a load-more, the page is stepped back so the same page is
                // asked for again. Page 0 is never stepped below zero.
                if (listState.curPage > 0) listState.curPage--
                ToastUtils.showShort("" + t.msg.toString())
            }
            // Both spinners are finished, because the consumer cannot tell whether a refresh or a
            // load-more started the request.
            mSmartRefreshLayout.finishLoadMore()
            mSmartRefreshLayout.finishRefresh()
            hideLoading()
        }
    }

    var errorConsumer: HttpConsumer<Throwable, Throwable> = object :
        HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            super.accept(throwable)

            // A network failure steps a load-more's page back, shows a toast and, as resultConsumer does,
            // closes the spinners and the loading dialog.
            if (listState.curPage > 0) listState.curPage--
            ToastUtils.showShort(R.string.failed)
            mSmartRefreshLayout.finishLoadMore()
            mSmartRefreshLayout.finishRefresh()
            hideLoading()
        }
    }

    private fun updateView() {
        // The no-data layout appears only when the merged list is empty. This happens, for
        // example, when a refresh returns zero rows.
        if (listState.items.isEmpty()) {
            ll_nodata.visibility = View.VISIBLE
        } else {
            ll_nodata.visibility = View.GONE
        }
        (rv.adapter as MySendRvAdapter).loadStartCell(listState)
    }


    override fun showLoading() {
        // Each call creates a new dialog and overwrites the reference, so hideLoading() dismisses
        // only the most recent one.
        dialog = ConnectingDialog.createAndShowLoading(this)
    }

    override fun hideLoading() {
        // The dialog is null until showLoading() has run once.
        if (dialog != null)
            dialog!!.dismiss()
    }
}
