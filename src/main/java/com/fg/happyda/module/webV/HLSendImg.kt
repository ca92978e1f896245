/*
 * Shows the composite image of one HL scheme and lets the user save it to the gallery. onCreate
 * copies the scheme id from pageState and requests the scheme detail. resultConsumer stores the
 * returned scheme and calls updateView(). updateView() loads compositeGraph into a Bitmap on a
 * pool thread through Glide, then displays it on the UI thread. The save button reads the same
 * bitmap field, so the image can be saved only after that load has succeeded.
 */
package com.fg.happyda.module.webV

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.fg.happyda.R
import com.fg.happyda.base.BaseMvpActivity
import com.fg.happyda.base.BasePresenter
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.pageState
import com.fg.happyda.net.HttpConsumer
import com.fg.happyda.net.NetWork
import com.fg.happyda.net.RxScheduler
import com.fg.happyda.util.Utils
import com.fg.happyda.widget.ConnectingDialog

import java.util.concurrent.ExecutionException

class HLSendImg : BaseMvpActivity<BasePresenter<*>>() {

    @BindView(R.id.tool_bar)
    lateinit var toolBar: Toolbar
    @BindView(R.id.tool_bar_title)
    lateinit var toolBarTitle: TextView
    @BindView(R.id.top_view)
    lateinit var mTopView: View
    @BindView(R.id.saveL)
    lateinit var saveL: TextView
    @BindView(R.id.imgV)
    lateinit var imgV: ImageView
    var dialog: AlertDialog? = null

    /**
     * Starts empty, with only its id filled in before the detail request.
     */
    var scheme = HL()
    /**
     * Written on the pool thread in updateView() and read by the save click handler. It stays null
     * until a Glide load succeeds.
     */
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fg.happyda.R.layout.activity_my_send_img)
        ButterKnife.bind(this)
        setToolBar(
            toolBar,
            true
        )
        setSystemViewHeight(mTopView)
        toolBarTitle.setText("方案转发图")
        toolBarTitle.setTextColor(resources.getColor(R.color.default_text_color))

        saveL.setOnClickListener {
            if (bitmap == null)
                ToastUtils.showShort("空白图片")
            else {
                // The file name comes from the current time in milliseconds, so saves made in
                // different milliseconds do not overwrite each other.
                Utils.saveBmp2Gallery(this, bitmap, "${System.currentTimeMillis()}.jpg")
                ToastUtils.showShort(R.string.success)
            }
        }

        // The id of the scheme to display comes from pageState; loadStart() dereferences scheme.id
        // with !!, so a null id throws there.
        scheme.id = pageState.id

        loadStart()
    }


    fun loadStart() {
        NetWork.getApi().getMySchemeDetail(
            scheme.id!!
        )
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(resultConsumer, errorConsumer)

    }

    /**
     * A rejected response only shows the server message. No loading dialog is open at that point,
     * because showLoading() is called only from updateView().
     */
    var resultConsumer: HttpConsumer<HL, Any> = object : HttpConsumer<HL, Any>("getWeb") {
        @Throws(Exception::class)
        override fun accept(v: Any) {
            super.accept(v)
            if (t!!.errorCode == 0) {
                // The detail response replaces scheme entirely, so every later read of compositeGraph
                // uses the server's copy.
                scheme = t.body
                updateView()
            } else {
                ToastUtils.showShort("" + t.msg.toString())
            }

        }
    }

    /**
     * A network failure only toasts. In that case scheme keeps just its id and bitmap stays null.
     */
    var errorConsumer: HttpConsumer<Throwable, Throwable> = object :
        HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getPayPrice") {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            super.accept(throwable)

            ToastUtils.showShort(R.string.failed)
        }
    }

    private fun updateView() {
        LogUtils.i("imgbig " + scheme.compositeGraph)
        // The dialog covers the whole image load. Each path through the pool task below calls
        // hideLoading().
        showLoading()
        // Load the composite image off the main thread, then show it on the UI thread
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            try {
                // submit().get() blocks the calling thread until Glide has decoded the image. That
                // is why this runs on THREAD_POOL_EXECUTOR rather than on the main thread.
                bitmap = Glide.with(this)
                    .asBitmap()
                    .load(
                        scheme.compositeGraph
                    )
                    .submit().get()

                // Views may only be touched on the UI thread, so showing the image and dismissing
                // the dialog are posted back there.
                runOnUiThread {
                    hideLoading()
                    imgV.setImageBitmap(bitmap)
                }
            } catch (e: ExecutionException) {
                // On failure bitmap stays null, so pressing save then shows the blank-image toast
                // instead of saving.
                hideLoading()
                e.printStackTrace()
            } catch (e: InterruptedException) {
                // An interrupted wait is handled like a failed load: the dialog is dismissed and
                // bitmap stays null.
                hideLoading()
                e.printStackTrace()
            }
        }
    }


    override fun showLoading() {
        // Each call replaces the stored dialog with a newly shown one.
        dialog = ConnectingDialog.createAndShowLoading(this)
    }

    override fun hideLoading() {
        // The dialog is null until showLoading() has run once.
        if (dialog != null)
            dialog!!.dismiss()
    }
}
