/*
 * Links the video detail activity's package-private fields to the views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and each lookup fails
 * with an exception naming the field if the id is missing or the view has the wrong type. unbind
 * nulls every field and can run only once.
 */
package com.fg.happyda.module.video;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fg.happyda.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        // mTopView is kept as a plain View, so this lookup checks only that the view exists, not
        // its type.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
        target.video_detail = Utils.findRequiredViewAsType(source, R.id.video_detail, "field 'video_detail'", TextView.class);
        target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.toolBarTitle = null;
        target.mTopView = null;
        target.videoPlayer = null;
        target.video_title = null;
        target.video_detail = null;
        target.tv_profile = null;
    }
}
