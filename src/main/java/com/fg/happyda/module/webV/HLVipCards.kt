/*
 * Shows the user's experience cards. onCreate binds the views, sets up the toolbar and an empty
 * card list, then requests the user info from the network API. The request's result goes to one of
 * two consumers. On error code 0, the response body replaces userInfo, and updateView shows the
 * free quota and passes the data to the list adapter. Any other code or a stream error only shows
 * a toast.
 */
package com.fg.happyda.module.webV

import android.os.Bundle
import android.view.View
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
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.net.Api
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler

class HLVipCards : BaseMvpActivity<BasePresenter<*>>() {
    @BindView(R.id.top_view)
    lateinit var mTopView: View

    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar

    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView

    @BindView(R.id.rv)
    lateinit var rv: RecyclerView

    @BindView(R.id.numL)
    lateinit var numL: TextView

    /**
     * Starts as an empty HL so the field is never null before a response arrives; only a
     * successful response replaces it.
     */
    var userInfo: HL = HL()
    var resultConsumer: HttpConsumer<HL, Any?> = object : HttpConsumer<HL, Any?>("getWeb") {
        override fun accept(v: Any?) {
            super.accept(v)
            // Only errorCode 0 counts as success; any other code shows the server's msg and leaves
            // userInfo as it was.
            if (t.errorCode==0){
                // body!! fails if the body is null, so a success code must always carry a body.
                userInfo = t.body!!
                println("rrdf "+userInfo.items.size+" "+userInfo.userFreeQuota)
                updateView()
            }else{
                ToastUtils.showShort(t.msg.toString())
            }
        }
    }

    var errorConsumer: HttpConsumer<Throwable, Throwable> = object : HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
        // Handles failures of the request stream itself, showing only a generic failure toast;
        // userInfo is left untouched.
        override fun accept(throwable: Throwable) {
            super.accept(throwable)
          ToastUtils.showShort(R.string.failed)
            println("ffsdf1")
        }
    }
    /**
     * Both loading hooks are empty, so no progress indicator appears while the request runs.
     */
    override fun showLoading(){}
    override fun hideLoading(){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_cards)
        ButterKnife.bind(this)
        setToolBar(toolBar, true)
        setSystemViewHeight(mTopView)
        toolBarTitle.setText("我的体验卡")
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color))
        rv.setLayoutManager(LinearLayoutManager(this))
        // This adapter must be set before loadStart, because updateView casts rv.adapter to
        // VipCardAdapter and any other adapter would throw a ClassCastException.
        rv.setAdapter(VipCardAdapter())
        loadStart()
    }

    override fun onResume() {
        super.onResume()
        currentActivity = this
    }

    fun okDo(v:View){
        println(v)
    }


    /**
     * The subscription is passed through bindAutoDispose, so it is disposed with this activity's
     * lifecycle rather than outliving it.
     */
    fun loadStart() {
        val api: Api = NetWork.getApi()
        api.userInfo
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(resultConsumer, errorConsumer)
    }

    private fun updateView(){
        numL.setText(userInfo.userFreeQuota.toString())
        (rv.adapter as VipCardAdapter).loadStartCell(userInfo)
    }
}
