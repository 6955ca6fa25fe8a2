/*
 * Starts VideoViewActivity with a clip URL in the "URL" extra and checks playback and closing
 * through Robolectric's ShadowVideoView. With no ad served, idling the main looper lets the
 * activity start the video with its ad area hidden. The error and completion listeners the
 * activity set on the view are then called directly, and each one is checked to finish the screen.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    /**
     * The shadow only records this URI, so nothing is fetched from it.
     */
    private static final String URL = "https://example.com/clip.mp4";

    private VideoViewActivity play() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class);
        intent.putExtra("URL", URL);
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    @Test
    public void withNoAdServedTheVideoStartsAtOnce() {
        VideoViewActivity player = play();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Idling runs work the activity posted to the main looper before the video state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(URL, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, player.findViewById(R.id.ad_wrapper).getVisibility());
    }

    @Test
    public void aPlaybackErrorSaysSoAndClosesAndCompletionCloses() {
        VideoViewActivity player = play();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Calls the registered error listener directly with no player and what 1; returning true
        // marks the error as handled.
        assertTrue(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals("Error in Video", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());

        // A new activity is built because the first has already finished.
        player = play();
        video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Completion alone, with no error, must also close the player.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
