/*
 * Pads the bottom of an observed view by the navigation bar height, and recomputes that padding
 * whenever a layout pass sees a new display height. assistActivity builds an instance that stays
 * reachable only through the global-layout listener it registers on the view. Each layout pass
 * runs resetLayoutByUsableHeight, which compares the default display height with the last height
 * seen. Only on a change does it set the bottom padding from getNavigationBarHeight and request a
 * new layout. That height is the real display height, read through reflection, minus the default
 * display height.
 */
package com.fg.happyda.base;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 协助activity的根视图，
 * 为视图底部留出虚拟按键栏高度的内边距
 */
public class AndroidBottomSoftBar {
    private ViewGroup.LayoutParams frameLayoutParams;
    private View mViewObserved;
    /**
     * Last display height that padding was applied for; it starts at 0, so the first layout pass
     * with a nonzero height always applies padding.
     */
    private int usableHeightPrevious;

    private AndroidBottomSoftBar(View viewObserved, Activity activity) {
        mViewObserved = viewObserved;
        // The listener holds this instance and the activity, so the padding logic runs on every
        // global layout of the view for as long as the listener stays registered.
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(activity);
            }
        });

        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    public static void assistActivity(View viewObserved, Activity activity) {
        new AndroidBottomSoftBar(viewObserved, activity);
    }

    /**
     * 屏幕高度变化时，重新设置底部内边距。
     */
    private void resetLayoutByUsableHeight(Activity activity) {

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的高
        int height = wm.getDefaultDisplay().getHeight();

        if (height != usableHeightPrevious) {
            // Left, top and right padding are reset to 0, so any padding set on this view
            // elsewhere is overwritten.
            mViewObserved.setPadding(0, 0, 0, getNavigationBarHeight(activity));
            mViewObserved.requestLayout();
            // Recording the height after padding means the layout that requestLayout triggers sees
            // an equal height and does not pad again, which stops a layout loop.
            usableHeightPrevious = height;
        }
    }


    //底部虚拟按键栏的高度
    public static int getNavigationBarHeight(Activity activity) {
        int realHeight = 0;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // The real metrics are fetched by reflection and read into realDisplayMetrics; if the
            // lookup or the invoke throws, the trace is printed and realHeight keeps its initial
            // 0.
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, realDisplayMetrics);
            realHeight = realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a real height of 2340 px and a default display height of 2214 px give 126
        // px of navigation bar.
        return realHeight - activity.getWindowManager().getDefaultDisplay().getHeight();
    }
}
