/*
 * Provides two view helpers: one hides the soft keyboard for a view's window, and one measures the
 * height a text would take inside an unattached TextView.
 */
package com.fg.happyda.module.webV

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.fg.happyda.bean.currentActivity

object KeyboardktUtils {
    /**
     * Hides the soft keyboard opened for the given view's window.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * @return 指定文字内容、宽度不超过 deviceWidth 的TextView的高
 */
fun measureTextViewHeight(text: String, textSize: Int, deviceWidth: Int): Int {
    // This view is never attached to a layout; it exists only for the measure pass, using
    // currentActivity as its context.
    val textView = TextView(currentActivity)
    textView.text = text
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    // AT_MOST caps the width so the text wraps, and UNSPECIFIED lets the height grow to fit. For
    // example, text that wraps into three lines returns about three line heights plus padding.
    textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return textView.measuredHeight
}
