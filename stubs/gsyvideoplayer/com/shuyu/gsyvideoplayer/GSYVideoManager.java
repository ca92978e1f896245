// Stand-in for the video player's global manager: it only tracks which player is in fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Global player state. Nothing plays in the stand-in, so pause and resume have nothing to do.
 */
public class GSYVideoManager {
    /** The player in fullscreen, or null. */
    public static StandardGSYVideoPlayer fullPlayer;

    /** Leaves fullscreen; returns true if a player was in fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullPlayer;
        if (player == null) return false;
        fullPlayer = null;
        player.quitFullscreen();
        return true;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
        fullPlayer = null;
    }
}
