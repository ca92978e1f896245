package com.fg.happyda.module.webV

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.blankj.utilcode.util.ToastUtils
import com.fg.happyda.R
import com.fg.happyda.base.BaseMvpActivity
import com.fg.happyda.base.BasePresenter
import com.fg.happyda.bean.CaseBean
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.Page
import com.fg.happyda.bean.VideoBean
import com.fg.happyda.bean.banquetTypes
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.bean.pageState
import com.fg.happyda.module.cased.CaseDetailActivity
import com.fg.happyda.module.home.adapter.HomeCaseAdapter
import com.fg.happyda.module.home.adapter.HomeVideoAdapter
import com.fg.happyda.module.video.VideoDetailActivity
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class HLHomeMore : BaseMvpActivity<BasePresenter<*>>() {

    @BindView(R.id.rv)
    lateinit var rv: RecyclerView

    @BindView(R.id.type_rv)
    lateinit var typeRv: RecyclerView

    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar

    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView

    @BindView(R.id.top_view)
    lateinit var mTopView: View

    @BindView(R.id.ll_no_data)
    lateinit var ll_nodata : LinearLayout


    @BindView(R.id.refresh)
    lateinit var mSmartRefreshLayout: SmartRefreshLayout


    /**
     * 页面上的我们需要用的参数
     * */
    var listState: HL = HL() // 页面展示的Bean


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home_more)
        ButterKnife.bind(this)
        setToolBar(toolBar, true)
        setSystemViewHeight(mTopView)

        toolBarTitle.text = pageState.name
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color));

        typeRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        typeRv.adapter = TypeRvAdapter()

        rv.layoutManager = GridLayoutManager(this, 2);

        // A title containing "视频" selects the video adapter and the video endpoint. loadStart and
        // the callbacks cast rv.adapter under the same test, so both checks must stay in step.
        if (pageState.name.contains("视频"))
            rv.setAdapter(HomeVideoAdapter(this, object : HomeVideoAdapter.OnItemClickListner {
                override fun onClick(position: Int) {
                    VideoDetailActivity.startVideoDetailActivity(
                        currentActivity,
                        (rv.adapter as HomeVideoAdapter).getVideoId(position)
                    )
                }
            }));
        else
            rv.setAdapter(HomeCaseAdapter(this, object : HomeCaseAdapter.OnItemClickListner {
                override fun onClick(position: Int) {
                    val bean = (rv.adapter as HomeCaseAdapter).getItemBean(position);
                    CaseDetailActivity.startDetail(currentActivity, bean!!.id)
                }
            }));

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 0. The video and case callbacks treat page 0 as
                // "replace the list".
                listState.curPage = 0;
                loadStart()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request is made. A failed load-more
                // steps curPage back, so the next attempt asks for the same page again.
                listState.curPage += 1;
                loadStart()
            }
        })
        loadStart()
    }

    override fun onResume() {
        super.onResume()
        // currentActivity is set to this activity on every resume, because the item click handlers start
        // detail screens from currentActivity.
        currentActivity = this
        // The type list in banquetTypes.items is fetched once and kept. Later resumes select again the
        // entry of the type the list is filtered by ("全部" has no id).
        if (banquetTypes.items.isEmpty()) {
            NetWork.getApi().banqueType
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : HttpConsumer<Array<HL>?, Any?>("getWeb") {
                    override fun accept(v: Any?) {
                        super.accept(v)
                        val baseResponse = t
                        if (baseResponse.errorCode == 0) {
                            // An "全部" entry is inserted first, so index 0 is always the all-types
                            // choice.
                            val allTypeBean = HL()
                            banquetTypes.items += allTypeBean;
                            allTypeBean.typeName = "全部"
                            allTypeBean.isSelected = true
                            // The server's type order is reversed before it is appended after the
                            // "全部" entry.
                            banquetTypes.items += (baseResponse.body as Array<HL>).reversed()

                            updateView()
                        } else {
                            ToastUtils.showShort("" + baseResponse.msg.toString())
                        }
                    }
                }, errorConsumer)
        } else {
            for (type in banquetTypes.items) {
                type.isSelected = type.id == listState.id;
            }
            updateView()
        }
    }


    fun loadStart() {
        if (pageState.name.contains("视频")) {
            // The page size is fixed at 10 rows per request. The type filter is listState.id.
            NetWork.getApi().getVideo(null ,listState.id, listState.curPage, 10)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(videoConsumer, errorConsumer)
        } else {
            NetWork.getApi().getCase(null ,listState.id, listState.curPage, 10)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(caseConsumer, errorConsumer)
        }
    }

    // 网路回调
    var videoConsumer: HttpConsumer<Page<VideoBean>, Any> =
        object : HttpConsumer<Page<VideoBean>, Any>("getWeb") {
            override fun accept(v: Any) {
                super.accept(v)
                val baseResponse = t
                if (baseResponse.errorCode == 0) {
                    // Page 0 means a pull-to-refresh or the first load, so the old rows are
                    // dropped. Otherwise the new rows are appended to the list. For example, two
                    // pages of 10 give 20 rows.
                    if (listState.curPage == 0) listState.videos = emptyList();
                    // The list is rebuilt with +=, and the whole list is handed to the adapter
                    // every time, not just the new page.
                    listState.videos += baseResponse.body!!.rows
                    updateVideo(listState.videos)
                    println("uuds " + listState.videos.size)
                } else {
                    if (mSmartRefreshLayout.isLoading) listState.curPage -= 1
                    ToastUtils.showShort("" + baseResponse.msg.toString())
                }

                // Both finish calls run whether or not the response succeeded. Otherwise the
                // refresh or load-more spinner would stay open after an error code.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh()
            }
        }


    /**
     * Case results accumulate into listState.caseBeans in the same way as videos: page 0 replaces the
     * list, and later pages are appended.
     */
    var caseConsumer: HttpConsumer<Page<CaseBean>, Any> =
        object : HttpConsumer<Page<CaseBean>, Any>("getWeb") {
            override fun accept(v: Any) {
                super.accept(v)
                val baseResponse = t
                if (baseResponse.errorCode == 0) {
                    if (listState.curPage == 0) listState.caseBeans = emptyList();
                    listState.caseBeans += baseResponse.body!!.rows
                    updateCase(listState.caseBeans)
                    println("uuds " + listState.caseBeans.size)
                } else {
                    if (mSmartRefreshLayout.isLoading) listState.curPage -= 1
                    ToastUtils.showShort("" + baseResponse.msg.toString())
                }

                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh()
            }
        }


    /**
     * This is the shared failure handler for every request here. It steps curPage back while a
     * load-more is under way, and it closes both spinners, so a network error does not leave the
     * layout stuck loading.
     */
    var errorConsumer: HttpConsumer<Throwable?, Throwable?> =
        object : HttpConsumer<Throwable?, Throwable?>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
            override fun accept(throwable: Throwable?) {
                super.accept(throwable)
                if (mSmartRefreshLayout.isLoading) listState.curPage -= 1
                ToastUtils.showShort(R.string.failed);
                mSmartRefreshLayout.finishLoadMore()
                mSmartRefreshLayout.finishRefresh()
            }
        }


    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * The type adapter is rebuilt from banquetTypes. It is called after the types load and on each
     * resume.
     */
    private fun updateView() {
        (typeRv.adapter as TypeRvAdapter).loadStartCell(banquetTypes)
    }

    fun updateVideo(list: List<VideoBean>) {
        // The empty view is shown only when the accumulated list is empty, not when a single page
        // comes back with no rows.
        if (list.isEmpty()) ll_nodata.visibility = View.VISIBLE
        else ll_nodata.visibility = View.GONE
        (rv.adapter as HomeVideoAdapter).setDatas(list)
    }

    fun updateCase(list: List<CaseBean>) {
        if (list.isEmpty()) ll_nodata.visibility = View.VISIBLE
        else ll_nodata.visibility = View.GONE
        (rv.adapter as HomeCaseAdapter).setDatas(list)
    }

}
