/*
 * Robolectric test that taps the second home video card and builds the video screen from the
 * intent the home screen started. It then checks the title, the text taken from the HTML content
 * and the player's URL.
 */
package com.fg.happyda.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends AppTestSupport {

    /** A video card opens its video: name, text from the HTML content, and the URL handed to the player. */
    @Test
    public void videoCardOpensVideo() {
        // Called only for its side effect, before the home screen loads its data.
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((RecyclerView) home.findViewById(R.id.rv_video)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("寿宴布置花絮", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
        // Trimmed because text taken from HTML can carry surrounding whitespace.
        assertEquals("寿宴主题布置。", ((TextView) video.findViewById(R.id.tv_profile)).getText().toString().trim());
        // The player keeps its URL in a field named url, which is read by reflection; only the
        // path suffix is checked, since the base depends on the server.
        String url = ReflectionHelpers.getField(video.findViewById(R.id.detail_player), "url");
        assertTrue(url, url.endsWith("/files/video2.mp4"));
    }
}
