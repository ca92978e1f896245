package com.fg.happyda.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text drawn in its normal colours without underline. The pressed colours are accepted
 * for the callers' signature; a plain LinkMovementMethod never shows a pressed state.
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private final int mNormalTextColor;
    private final int mNormalBgColor;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        mNormalTextColor = normalTextColor;
        mNormalBgColor = normalBgColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mNormalTextColor);
        ds.bgColor = mNormalBgColor;
        ds.setUnderlineText(false);
    }
}
