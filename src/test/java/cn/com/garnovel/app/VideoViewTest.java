/*
 * Drives the vlc_video_view platform view under Robolectric by sending method calls over its
 * channel through AppHarness, then checks both the channel answers and the state of the
 * MediaPlayer the view holds. Each test starts from createView, which builds view 1 from the
 * registry, lays it out at 2400 by 1080 and captures its player. The vlc helper passes its
 * arguments as alternating keys and values. Assertions that depend on work queued on the main
 * looper call idle first so that work can run.
 */
package cn.com.garnovel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.vlc.player.VlcVideoView;

import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    /**
     * Channel name for view id 1, the id createView passes to the registry.
     */
    private static final String CHANNEL = "vlc_video_view_1";
    /**
     * For this URL the tests expect a duration of 90000 and two audio tracks, the same numbers its
     * length and audio parameters carry.
     */
    private static final String MOVIE = "http://127.0.0.1/movie.mp4?length=90000&audio=2&spu=1&w=1280&h=720";
    private AppHarness app;
    private PlatformViewRegistry registry;
    private MediaPlayer player;

    @Before
    public void createView() {
        app = new AppHarness();
        registry = app.activity.getFlutterEngine().getPlatformViewsController().getRegistry();
        View view = registry.create(app.activity, "vlc_video_view", 1, new HashMap<>()).getView();
        // Exact 2400 by 1080 specs fix the view size, which scaleTypesAndVoutSize later reads back
        // as the vout window size.
        view.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2400, 1080);
        // Read right after view 1 is created, so the static field must already refer to that
        // view's player.
        player = VlcVideoView.currentInstance.mediaPlayer;
    }

    private AppHarness.Answer vlc(String method, Object... pairs) {
        return app.call(CHANNEL, method, pairs);
    }

    private void idle() {
        // Advances the main looper clock by 1500 ms, running tasks posted or delayed within that
        // span; tests that check track announcements or the vout size call it after initialize.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void initializePlaysAndDisposeReleases() {
        // Without a url argument, initialize answers with an error code instead of starting
        // playback.
        assertEquals("INVALID_ARG", vlc("initialize").code);
        assertEquals("success", vlc("initialize", "url", MOVIE).kind);
        assertTrue(player.isPlaying());
        assertTrue(((MediaPlayer.Vout) player.getVLCVout()).attached);
        // Disposing view 1 through the registry is expected to release its player.
        registry.dispose(1);
        assertTrue(player.released);
    }

    @Test
    public void playbackControlsKeepPositionInRange() {
        vlc("initialize", "url", MOVIE);
        vlc("pause");
        assertEquals(false, vlc("isPlaying").value);
        vlc("togglePlayPause");
        assertEquals(true, vlc("isPlaying").value);
        vlc("stop");
        assertFalse(player.isPlaying());
        vlc("play");

        // Seeks are clamped to the media length. Seeking forward 100 s from 30000 ms would give
        // 130000, which is held at 90000. Seeking back 200 s from 90000 would give -110000, which
        // is held at 0.
        vlc("seekTo", "position", 30000);
        assertEquals(30000L, player.getTime());
        vlc("seekForward", "seconds", 100);
        assertEquals(90000L, player.getTime());
        vlc("seekBackward", "seconds", 200);
        assertEquals(0L, player.getTime());
        assertEquals(90000L, vlc("getDuration").value);
        // play was called above, so the position map is expected to report isPlaying true.
        Map<?, ?> position = (Map<?, ?>) vlc("getCurrentPosition").value;
        assertEquals(true, position.get("isPlaying"));
        vlc("setPlaybackSpeed", "speed", 1.5);
        assertEquals(1.5f, player.getRate(), 0f);
    }

    @Test
    public void tracksAreChosenAndAnnouncedAfterPlaying() {
        vlc("initialize", "url", MOVIE);
        idle();
        assertTrue(app.sent.stream().anyMatch(call -> call.method.equals("onTrackInfoAvailable")));

        // Track indices come back as given: audio 1 and subtitle 0 become the current tracks.
        vlc("setAudioTrack", "trackIndex", 1);
        vlc("setSubtitleTrack", "trackIndex", 0);
        Map<?, ?> info = (Map<?, ?>) vlc("getTrackInfo").value;
        assertEquals(2, info.get("audioTrackCount"));
        assertEquals(1, info.get("currentAudioTrack"));
        assertEquals(0, info.get("currentSubtitleTrack"));
    }

    @Test
    public void scaleTypesAndVoutSize() {
        vlc("initialize", "url", MOVIE);
        idle();
        MediaPlayer.Vout vout = (MediaPlayer.Vout) player.getVLCVout();
        assertEquals(2400, vout.windowWidth);
        assertEquals(1080, vout.windowHeight);

        // For the 1280 by 720 movie the width ratio is 2400/1280 = 1.875 and the height ratio is
        // 1080/720 = 1.5; both fit_screen and fill_screen are expected to give 1.5.
        vlc("setVideoScaleType", "scaleType", "fit_screen");
        assertEquals(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN, player.getVideoScale());
        assertEquals(1.5f, player.getScale(), 0.001f);
        vlc("setVideoScaleType", "scaleType", "fill_screen");
        assertEquals(MediaPlayer.ScaleType.SURFACE_FILL, player.getVideoScale());
        assertEquals(1.5f, player.getScale(), 0.001f);
        vlc("setVideoScaleType", "scaleType", "best_fit");
        assertEquals(MediaPlayer.ScaleType.SURFACE_BEST_FIT, player.getVideoScale());
        // best_fit is expected to leave the scale at 0.
        assertEquals(0f, player.getScale(), 0f);

        // 2:1 video on the 20:9 surface: both integer quotients are 2, yet the ratios differ
        vlc("initialize", "url", "http://127.0.0.1/wide.mp4?w=1440&h=720");
        // For 1440 by 720 the ratios are 2400/1440 ≈ 1.667 and 1080/720 = 1.5, and fit_screen is
        // expected to take the height ratio, 1.5.
        vlc("setVideoScaleType", "scaleType", "fit_screen");
        assertEquals(1.5f, player.getScale(), 0.001f);
    }

    @Test
    public void videoInfoAndUnknownMethod() {
        assertEquals("success", vlc("setVideoInfo", "title", "Pilot", "seasonNumber", 1, "episodeNumber", 2).kind);
        // A method name the view does not handle gets a notImplemented answer.
        assertEquals("notImplemented", vlc("rewind").kind);
    }
}
