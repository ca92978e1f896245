/*
 * A `ViewPager` whose touch handling is decided by one flag instead of the base class logic. While
 * `slide` is false (the default), it neither intercepts nor consumes touches, so pages change only
 * in code and child views still receive their events.
 */
package com.fg.happyda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean slide = false;


    public void setScrollable(boolean slide){
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide;
    }

}
