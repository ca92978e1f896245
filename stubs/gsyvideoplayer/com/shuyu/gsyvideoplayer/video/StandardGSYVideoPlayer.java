// Stand-in for the video player view: a black box with a title, a back button and a fullscreen button; it keeps what it is given and decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

/**
 * Video player view. It plays nothing; entering fullscreen only tells the callback, and
 * GSYVideoManager.backFromWindowFull leaves it again.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(96, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    /** Has no effect: the stand-in has no video size to go by. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Has no effect: the stand-in animates nothing. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Keeps the url and shows the title; the cache and header arguments are not used. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Marks this player as the fullscreen one and tells the callback; the bar flags are not used. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.fullPlayer = this;
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
    }

    /** Called by GSYVideoManager when fullscreen is left. */
    public void quitFullscreen() {
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }
}
