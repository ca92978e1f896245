/*
 * Shows one text page or the online-service chat in a WebView, chosen by the shared
 * pageState.name. loadStart either loads the chat URL directly or starts one API request. The
 * request's success handler copies title and content into pageState and then calls updateView,
 * which renders that HTML. The companion functions need no activity instance. getKefu fills
 * pageState.servicePhone, and telKefu later reads it to build a phone-or-chat dialog on
 * currentActivity.
 */
package com.fg.happyda.module.webV

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.ToastUtils
import com.fg.happyda.R
import com.fg.happyda.base.BaseMvpActivity
import com.fg.happyda.base.BasePresenter
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.HLWebBean
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.bean.pageState
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler
import com.fg.happyda.util.BDUiApi
import com.fg.happyda.widget.ConnectingDialog
import com.fg.happyda.widget.SelectDialog

/**
 * Shows a page chosen by pageState.name: the online-service entry loads a chat page directly,
 * every other name fetches HTML from the API and renders it in webV.
 */
class HLWeb : BaseMvpActivity<BasePresenter<*>?>() {
    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar

    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView
    @BindView(R.id.top_view)
    lateinit var mTopView: View

    @BindView(R.id.webV)
    lateinit var webV: WebView
    /**
     * Assigned by showLoading and dismissed by hideLoading; the reference is kept after dismissal.
     */
    var dialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        ButterKnife.bind(this)
        setToolBar(toolBar, true)
        setSystemViewHeight(mTopView)
        // This is only the initial title; updateView may replace it with the title returned by the
        // server.
        toolBarTitle.text = pageState.name
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color))

        // Must run after ButterKnife.bind, because every branch ends up using the bound webV.
        loadStart()
    }

    /**
     * Unlisted names fall through to the agreement request, keyed by pageState.agreementTypes[name]; a name
     * missing from agreementTypes passes null as the key.
     */
    fun loadStart() {
        when (pageState.name) {
            "在线客服" -> {


                // These settings are only applied on the chat branch; the HTML branches render
                // with the WebView's default settings.
                val set: WebSettings =webV.settings
                    set.javaScriptEnabled=true;  //设置支持javascript脚本
                    set.domStorageEnabled=true;  //设置启用或禁用DOM存储API
                    set.blockNetworkImage =false;// 不阻止加载网络图片

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Compatibility mode lets the secure chat page load some non-secure
                    // subresources; the property is only set from API 21 upward.
                    set.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
                }

                webV.loadUrl("https://www.bytedesk.com/chat?sub=YOUR_SUB_ID&uid=YOUR_UID&wid=YOUR_WORKGROUP_ID&type=workGroup&nickname=&hidenav=1&history=1")

            }
            "平台说明" -> {
                // Every request branch uses the same chain: Flo_io_main handles threading, and
                // bindAutoDispose ties the subscription to this activity's lifecycle so results
                // are dropped once it ends.
                NetWork.getApi().platformIntro
                        .compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
            "结算分期" -> {
                NetWork.getApi().settlementStagesIntro
                        .compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
            "菜系简介" -> {
                NetWork.getApi().cuisineIntro
                        .compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
            "需求发布" -> {
                NetWork.getApi().demandReleaseIntro
                        .compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
            "预算报价" -> {
                NetWork.getApi().budgetOfferIntro
                        .compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
            else -> {
                val call = NetWork.getApi().getAgreement(pageState.agreementTypes[pageState.name])
                call.compose(RxScheduler.Flo_io_main())
                        .`as`(this.bindAutoDispose())
                        .subscribe(resultConsumer, errorConsumer)
            }
        }
    }

    /**
     * errorCode 0 counts as success. A null title keeps the earlier pageState.title, content is
     * always overwritten, and a null body fails at the first body!! access.
     */
    var resultConsumer: HttpConsumer<HLWebBean?, Any?> = object : HttpConsumer<HLWebBean?, Any?>("getWeb") {
        override fun accept(v: Any?) {
            super.accept(v)
            if (t.errorCode == 0) {
                if (t.body!!.title != null)
                    pageState.title = t.body!!.title
                pageState.content = t.body!!.content
                updateView()
            } else {
                // The empty-string prefix forces string concatenation, so a null msg is shown as
                // the text "null".
                ToastUtils.showShort("" + t.msg.toString())
            }
        }
    }
    var errorConsumer: HttpConsumer<Throwable, Throwable> = object : HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
        override fun accept(throwable: Throwable) {
            super.accept(throwable)
            // A transport failure only shows a toast, and webV keeps whatever it displayed before.
            ToastUtils.showShort(R.string.failed)
        }
    }

    private fun updateView() {
        // The check is case-sensitive. Names containing this substring keep their own name as the
        // title, while every other name switches to the server's title.
        if(!pageState.name.contains("协议",false)){
        toolBarTitle.text = pageState.title
        }
        // With a null base URL, relative links in the content have no real origin to resolve
        // against, and the HTML is decoded as UTF-8.
        webV.loadDataWithBaseURL(null, pageState.content, "text/html", "utf-8", null)
    }


    override fun showLoading() {
        dialog = ConnectingDialog.createAndShowLoading(this)
    }

    override fun hideLoading() {
        // The null check means a call before showLoading does nothing.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    companion object {

        @JvmStatic
       fun startThisActivity(context: Context) {
            val intent = Intent(context, HLWeb::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun kefuFlutterEngine(){
        }

        /**
         * The result is only stored in pageState.servicePhone; a null body leaves the earlier
         * value in place.
         */
        @JvmStatic
        fun getKefu() {
            // No lifecycle binding is used because no activity is held here; the only effect is
            // the value stored in pageState.servicePhone.
            val call = NetWork.getApi().onlyService
            call.compose(RxScheduler.Flo_io_main()).subscribe(object : HttpConsumer<HL, Any?>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                public override fun accept(value: Any?) {
                    super.accept(value)
                    if (t.errorCode == 0) {
                        if (t.body != null) {
                            pageState.servicePhone = t.body!!.servicePhone
                        }
                    } else {
                        ToastUtils.showShort(t.msg.toString() + "")
                    }
                }
            }, object : HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList") {
                public override fun accept(throwable: Throwable) {
                    super.accept(throwable)
                    ToastUtils.showShort(R.string.failed)
                }
            })
        }

        @JvmStatic
        fun telKefu() {
            var selectDialog: SelectDialog? = null
            var list: MutableList<String> = ArrayList()
            // An empty phone is swapped for a placeholder label only in the displayed list; the
            // dial branch re-checks pageState.servicePhone itself.
            var phoneNumber: String = pageState.servicePhone
            if (phoneNumber.isEmpty()) {
                phoneNumber = "暂无电话"
            }

            list.add(phoneNumber)
            list.add("在线客服")
            // The listener reads selectDialog through the captured var, which is assigned before
            // show, so it is non-null by the time any click arrives.
            selectDialog = SelectDialog(currentActivity as Activity?, R.style.dialog, object : SelectDialog.SelectDialogListenerWithContext {
                override fun onItemClick(activity: Activity, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    selectDialog!!.dismiss()
                    // The positions follow the list order: 0 is the phone row and 1 is the
                    // online-service row.
                    if (position == 0) {
                        if (pageState.servicePhone.isEmpty()) {
                            ToastUtils.showShort("请在后台设置客服电话")
                            return
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
                        currentActivity.startActivity(intent)
                    } else if (position == 1 ){
                        BDUiApi.startWorkGroupChatActivity(currentActivity, "YOUR_WORKGROUP_ID", "乐享客服" );
                    }
                }
            }, list)

            selectDialog!!.show()

        }
    }
}
