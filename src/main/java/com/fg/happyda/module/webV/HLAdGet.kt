/*
 * Loads an advertiser's application record, turns it into form rows and shows them in a
 * RecyclerView through AdRvAdapter. loadStart fetches the record, and resultConsumer stores it in
 * adInfo and rebuilds adInfo.items: an optional read-only status row, then seven fields.
 * updateView passes adInfo to the adapter and shows the submit footer only when editing is
 * allowed. selectImage and uploadImage write an uploaded image's result into adInfo.current, and
 * okDo checks every row before posting the application. The shared pageState.name sets the toolbar
 * title and is overwritten before HLWeb is opened.
 */
package com.fg.happyda.module.webV

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.fg.happyda.bean.pageState
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetUtils
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler
import com.fg.happyda.widget.ConnectingDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

import java.io.File

//广告商入驻
class HLAdGet : BaseMvpActivity<BasePresenter<*>>() {

    /**
     * Each of these labels sets the shared pageState.name and then starts HLWeb, using
     * currentActivity as the context.
     */
    @BindView(R.id.privateL)
    lateinit var privateL: TextView
    @BindView(R.id.adL)
    lateinit var adL: TextView

    /**
     * rv lists adInfo.items, and footV holds the submit area, which updateView shows or hides from
     * adInfo.isEditable.
     */
    @BindView(R.id.rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.footV)
    lateinit var footV: ConstraintLayout


    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar
    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView
    @BindView(R.id.top_view)
    lateinit var mTopView: View


    /**
     * Views must be bound before they are touched, and loadStart runs last so the adapter exists
     * before the response arrives.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_adget)
        ButterKnife.bind(this)
        setToolBar(toolBar, true)
        setSystemViewHeight(mTopView)
        // The title is read from the shared pageState.name, so it has to be set before this
        // activity starts.
        toolBarTitle.text = pageState.name
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color))

        privateL.setOnClickListener {
            pageState.name = "隐私协议"
            currentActivity.startActivity(Intent(currentActivity, HLWeb::class.java))
        }

        adL.setOnClickListener {
            pageState.name = "广告商入驻协议"
            currentActivity.startActivity(Intent(currentActivity, HLWeb::class.java))
        }

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = AdRvAdapter()
        // The footer stays hidden until a loaded record shows that the form is editable.
        footV.visibility = View.GONE

        loadStart()
    }

    override fun onResume() {
        super.onResume()
        // The label listeners launch from currentActivity, so it is set back to this screen each
        // time it returns to the front.
        currentActivity = this
    }

    /**
     * Walks adInfo.items in order and stops at the first row with an empty district. For example,
     * an empty 联系方式 row shows 请填写联系方式 and sends nothing. An image row (typeValue 1) asks for an
     * upload instead. The status row always holds some text, so it never blocks submission.
     */
    fun okDo(v: View) {
        println(v)

        // Each field's value is stored under its key, and the request reads the seven values back
        // by those keys.
        var params: MutableMap<String, String?> = mutableMapOf()

        adInfo.items.forEach {
            if (it.district.isEmpty()) {
                when (it.typeValue) {
                    1 -> ToastUtils.showShort("请上传" + it.name)
                    else -> ToastUtils.showShort("请填写" + it.name)
                }

                return
            }

            params[it.key] = it.district
        }

        // The dialog is closed either in the success handler or by errorConsumer.
        showLoading()

        // A key that no row supplied reads as null here.
        NetWork.getApi().AdApply(params["companyName"], params["userNanem"], params["phoneNumber"], params["companyAddress"], params["companyAddressDetails"], params["companyLogo"], params["businessLicense"])
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : HttpConsumer<String, Any>("getWeb") {
                    override fun accept(v: Any?) {
                        super.accept(v)
                        hideLoading()

                        // Code 0 closes the screen. Any other code shows the server message and
                        // keeps the form open for another try.
                        when (t.errorCode) {
                            0 -> {
                                ToastUtils.showShort("提交成功")
                                finish()
                            }
                            else -> ToastUtils.showShort(t.msg.toString())
                        }
                    }
                }, errorConsumer)
    }

    /**
     * Replaced by each successful load. It also carries the built rows, the editable flag and the
     * image row that is waiting for an upload.
     */
    var adInfo = HL()

    private fun updateView() {
        (rv.adapter as AdRvAdapter).loadStartCell(adInfo)

        when {
            adInfo.isEditable -> footV.visibility = View.VISIBLE
            else -> footV.visibility = View.GONE
        }
    }


    /**
     * Each showLoading replaces this reference, so hideLoading dismisses only the most recent
     * dialog.
     */
    var dialog: ProgressDialog? = null

    override fun showLoading() {
        dialog = ConnectingDialog.createAndShowLoading(this)
    }

    override fun hideLoading() {
        dialog?.dismiss()
    }

    /**
     * All three requests share this handler for network failures. It shows a generic failure
     * message and closes the loading dialog.
     */
    var errorConsumer = object : HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
        override fun accept(throwable: Throwable) {
            super.accept(throwable)
            ToastUtils.showShort(R.string.failed)
            hideLoading()
        }
    }
    /**
     * When the body is null, the previous adInfo is kept and its rows are rebuilt. For example,
     * AUDIT_NOT_PASS gives eight editable-form rows, an empty status gives seven, and UNAUDITED
     * gives eight read-only rows with the footer hidden.
     */
    var resultConsumer = object : HttpConsumer<HL, Any>("getWeb") {
        override fun accept(v: Any?) {
            super.accept(v)

            when (t.errorCode) {
                0 -> {
                    t.body?.let { adInfo = it }


                    // These arrays are read in parallel by index, so an entry added to one
                    // must be added to all, and the loop bound of 7 must match their length.
                    var names = arrayOf("公司名称", "负责人姓名", "联系方式", "公司地址", "详细地址", "公司Logo", "营业执照")

                    // Image rows have no placeholder and are twice as tall (100 against 50).
                    var placeholders = arrayOf("请填写公司名", "请填写负责人姓名", "请填写手机号", "请填写公司地址", "请填写公司详细地址", "", "")
                    var typeValues = arrayOf(0, 0, 0, 0, 0, 1, 1)
                    var rowHeights = arrayOf(50, 50, 50, 50, 50, 100, 100)
                    var keys = arrayOf("companyName", "userNanem", "phoneNumber", "companyAddress", "companyAddressDetails", "companyLogo", "businessLicense")

                    // Taken from the loaded record, so a resubmission starts pre-filled with what
                    // was sent before.
                    var values = arrayOf(adInfo.company, adInfo.responsibleName, adInfo.responsiblePhone, adInfo.companyAddress, adInfo.companyAddressDetails, adInfo.logo, adInfo.businessLicense)

                    // Maps the server's audit codes to the labels shown in the status row.
                    var statusNames = mapOf("UNAUDITED" to "待审核", "AUDIT_PASS" to "审核通过", "AUDIT_NOT_PASS" to "未通过")

                    //未提交或未通过时可编辑资料
                    adInfo.isEditable = adInfo.auditStatus == "AUDIT_NOT_PASS" || adInfo.auditStatus == ""

                    // Cleared before rebuilding, so a second load does not stack up duplicate
                    // rows.
                    adInfo.items = emptyList()

                    // The status row is only added once something has been submitted; it is never
                    // editable, so the seven form fields follow it in adInfo.items.
                    if (adInfo.auditStatus != "") {
                        adInfo.let {
                            var statusRow = HL()
                            it.items += statusRow
                            statusRow.name = "状态"
                            statusRow.rowHeight = 50
                            statusRow.typeValue = 0
                            statusRow.district = it.auditStatus

                            // A rejected application shows its label followed by a space and
                            // auditReason.
                            when (it.auditStatus) {
                                "AUDIT_NOT_PASS" -> statusRow.district = statusNames[it.auditStatus] + " " + it.auditReason
                                else -> statusRow.district = statusNames[it.auditStatus].toString()
                            }

                            statusRow.isEditable = false


                        }
                    }

                    var m: Int = 0

                    while (m < 7) {
                        var row = HL()
                        adInfo.items += row

                        // Every field follows the screen-wide flag, so all of them are editable or
                        // none are.
                        row.isEditable = adInfo.isEditable
                        row.name = names[m]
                        row.placeholder = placeholders[m]
                        row.typeValue = typeValues[m]
                        row.rowHeight = rowHeights[m]
                        row.key = keys[m]
                        row.district = values[m]

                        m += 1
                    }

                    println("rrdf " + adInfo.items.size)
                    // The rows are pushed to the adapter only after the full list has been built.
                    updateView()
                }
                else -> ToastUtils.showShort(t.msg.toString())

            }
        }
    }

    /**
     * Fetches the current application. The subscription goes through bindAutoDispose, and both
     * outcomes go to the shared consumers.
     */
    fun loadStart() {
        NetWork.getApi().getAdInfo().compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(resultConsumer, errorConsumer)
    }


    /**
     * Sends the file as a request body. On success, the returned string becomes the value of the
     * image row held in adInfo.current.
     */
    fun uploadImage(file: File) {
        showLoading()

        NetWork.getApi().upload(NetUtils.getBody(file))
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : HttpConsumer<String, Any>("getWeb") {
                    override fun accept(v: Any?) {
                        super.accept(v)

                        when (t.errorCode) {
                            0 -> {
                                // adInfo.current is expected to point at the image field that started the
                                // picker; the returned body is stored as that field's value, and
                                // the list is redrawn to show it.
                                adInfo.current!!.district = t.body!!
                                updateView()
                            }
                            else -> ToastUtils.showShort(t.msg.toString())
                        }

                        // Hidden after both success and server error; network failures are handled
                        // by errorConsumer, which also hides it.
                        hideLoading()
                    }
                }, errorConsumer)
    }


    /**
     * Opens the EasyPhotos album with the given file provider authority. Only the first selected
     * photo is turned into a File and uploaded.
     */
    fun selectImage() {
        EasyPhotos.createAlbum(this, true, GlideEngine.instance!!)
                .setFileProviderAuthority("com.fg.happyda.fileprovider")
                .start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                        println("tmd IHDU " + photos[0].path + " " + photos[0].uri)

                        var file: File = GlideEngine.getPhotoFile(photos[0].uri)

                        uploadImage(file)
                    }
                })
    }
}
