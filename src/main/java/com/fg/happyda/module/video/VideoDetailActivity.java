/*
 * Shows one video's details: the id passed in the starting intent is fetched from the server, and
 * the returned bean fills the title, an HTML description and a GSY player that is set up lazily.
 * onCreate must bind the views before initData, since the response handler writes to them through
 * updateView. Fullscreen is driven by the shared GSYVideoManager and an OrientationUtils that
 * exists only once data has arrived and is enabled only after the player reports it is prepared.
 * The lifecycle methods pass pause, resume and release on to the manager, and a back press first
 * leaves fullscreen.
 */
package com.fg.happyda.module.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.VideoDetailBean;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.MVideoCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailActivity extends BaseMvpActivity<BasePresenter> {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer videoPlayer;

    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.video_detail)
    TextView video_detail;
    @BindView(R.id.tv_profile)
    TextView tv_profile;

    /**
     * Created in updateView, so it stays null until the detail request succeeds; onQuitFullscreen
     * and onDestroy check it for null.
     */
    OrientationUtils orientationUtils;
    public final static String VIDEO_DETAIL_ID_KEY = "VIDEO_DETAIL_ID_KEY";
    /**
     * -1 marks a missing id; onCreate passes the same value as the getIntExtra default.
     */
    private int videoId = -1;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.top_view)
    View mTopView;

    private VideoDetailBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getIntExtra(VIDEO_DETAIL_ID_KEY, -1);
        // With no id the screen closes before the layout is inflated, so no views are bound and no
        // request is sent.
        if (videoId == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        NetWork.getApi().getVideoDetail(videoId)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<VideoDetailBean, Object>("/api/java-banquet-offer/portal/banquetCase/getBanquetCaseById") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        // The parsed response is read back through getT after super.accept; an
                        // error code of 0 is taken as success and anything else shows the server
                        // message.
                        BaseResponse<VideoDetailBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            mBean = response.getBody();
                            updateView();
                        } else {
                            // Prefixing an empty string makes a null message show as the text null
                            // rather than fail.
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetCase/getBanquetCaseById") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    private void updateView() {
        // A new OrientationUtils is made for each response and starts disabled, so the screen does
        // not follow the sensor before the video is ready.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
        video_title.setText(mBean.getVideoName());
        video_detail.setVisibility(View.GONE);
        tv_profile.setText(Html.fromHtml(mBean.getContent()));

        videoPlayer.setAutoFullWithSize(true);
        // setUpLazy records the URL and title without preparing the stream yet; the true asks the
        // player to cache while it plays.
        videoPlayer.setUpLazy(mBean.getVideoUrl(), true, null, null, mBean.getVideoName());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setVideoAllCallBack(new MVideoCallback(){
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation tracking is switched on only once playback is prepared.
                orientationUtils.setEnable(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Leaving fullscreen returns the screen to portrait through the orientation
                    // helper.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        // Setting a second listener on the same button replaces the one above, so a tap rotates
        // through orientationUtils and then opens fullscreen with the action bar and status bar
        // both hidden.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the global manager so playback does not outlive this
        // screen, and turns off the orientation listener that onPrepared enabled.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
    }

    private void initView() {
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.video);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    /**
     * Opening the screen through this helper stores the id under the key onCreate reads; an id of
     * -1 would close the screen at once.
     */
    public static void startVideoDetailActivity(Context context, int videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_DETAIL_ID_KEY, videoId);
        context.startActivity(intent);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
