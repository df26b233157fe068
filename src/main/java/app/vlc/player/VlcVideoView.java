/*
 * Plays a media URL with LibVLC inside a Flutter PlatformView and drives the player from calls
 * that arrive by method name. The constructor builds the LibVLC instance and player, creates a
 * channel object keyed by the view id, hands itself to that channel, and lays out a SurfaceView
 * inside a RelativeLayout. onMethodCall dispatches on the call name. Its initialize branch attaches
 * the surface to the player's video output, loads the URL and starts playback, and its other
 * branches control playback, seeking, speed, tracks and scaling. notifyTrackInfo sends the same
 * track map that getTrackInfo returns out through the channel. dispose stops the player and
 * releases LibVLC, so it must come after every other use of the instance.
 */
package app.vlc.player;

import app.core.MultiEventHandler;
import app.core.ViewIds;
import app.surface.SurfaceCallback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

public final class VlcVideoView implements PlatformView, MethodChannel.MethodCallHandler {
    /**
     * Built once in the constructor from the messenger and a name derived from the view id, so
     * each view instance gets its own channel name; notifyTrackInfo also sends on it.
     */
    public final MethodChannel methodChannel;
    public final LibVLC libVlc;
    public final MediaPlayer mediaPlayer;
    public final Context context;
    /**
     * Bound to the main looper; dispose clears every pending callback and message on it before the
     * player is torn down.
     */
    public final Handler mainHandler;

    public SurfaceView surfaceView;
    public RelativeLayout containerView;
    /**
     * Guards against installing a second event listener when initialize is called more than once
     * on the same player.
     */
    public boolean listenerSet;

    public VlcVideoView(Context context, BinaryMessenger messenger, int id) {
        this.context = context;
        this.methodChannel = new MethodChannel(messenger, ViewIds.prefixed(id, "vlc_video_view_"));
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Any failure while creating LibVLC, the player or the views is rethrown as an unchecked
        // exception with the cause kept, so a half-built view is never returned.
        try {
            this.libVlc = new LibVLC(context, new ArrayList<>());
            this.mediaPlayer = new MediaPlayer(libVlc);
            methodChannel.setMethodCallHandler(this);
            // The static field is overwritten by the newest instance; an older instance's dispose
            // leaves it alone because of the identity check there.
            currentInstance = this;
            initializeViews();
        } catch (Exception e) {
            throw new RuntimeException("Failed to initialize LibVLC: " + e.getMessage(), e);
        }
    }

    /**
     * Holds the most recently constructed view, or null once that same view has run dispose.
     */
    public static VlcVideoView currentInstance;

    /**
     * Must run before getView is used, as it returns containerView, which is null until this method
     * builds it.
     */
    public final void initializeViews() {
        containerView = new RelativeLayout(context);
        surfaceView = new SurfaceView(context);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // MATCH_PARENT in both directions makes the surface fill the container, so the surface
        // size equals the view size that setVideoScale later reads.
        containerView.addView(surfaceView, layoutParams);

        // Keeps the surface out of the media-overlay layer.
        surfaceView.setZOrderMediaOverlay(false);
        // The callback object receives this view, so surface lifecycle events can reach it.
        surfaceView.getHolder().addCallback(new SurfaceCallback(1, this));
    }

    @Override
    public final View getView() {
        // Returns the container, not the SurfaceView itself, so the surface is always wrapped in
        // the RelativeLayout.
        return containerView;
    }

    @Override
    public final void dispose() {
        // Only clears the static reference if it still points here, so disposing an older view
        // cannot null out a newer one.
        if (currentInstance == this) {
            currentInstance = null;
        }

        // Passing null removes all callbacks and messages queued on the main handler, so nothing
        // posted earlier runs against the released player.
        mainHandler.removeCallbacksAndMessages(null);

        // The order matters: stop playback, detach the video output from the surface, then release
        // the player before the LibVLC instance it was created from.
        mediaPlayer.stop();
        var vlcVout = mediaPlayer.getVLCVout();
        vlcVout.detachViews();
        mediaPlayer.release();
        libVlc.release();
    }

    /**
     * Dispatches one incoming call by its method name. Each branch replies once through result and
     * then breaks or returns. Many branches fall back to a default when an argument is missing,
     * and wrap their player calls in try/catch so that a failure becomes an error reply with code
     * ERROR instead of an exception.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        // A call with no method name gets the same reply as an unknown name in the default branch.
        if (method == null) {
            result.notImplemented();
            return;
        }

        switch (method) {
            case "initialize":
                // A missing URL is rejected with INVALID_ARG before the video output is touched.
                String url = call.argument("url");
                if (url == null) {
                    result.error("INVALID_ARG", "URL is null", null);
                    return;
                }

                System.out.println("VLC Debug: Initializing player with URL: " + url);

                try {
                    var vlcVout = mediaPlayer.getVLCVout();

                    // Views are detached first when already attached, so calling initialize again
                    // rebinds the same surface instead of attaching twice.
                    boolean viewsAttached = vlcVout.areViewsAttached();
                    if (viewsAttached) {
                        System.out.println("VLC Debug: Views are already attached, detaching first");
                        vlcVout.detachViews();
                    }

                    // Both the view and its holder's Surface are given to the video output before
                    // attachViews is called.
                    vlcVout.setVideoView(surfaceView);
                    vlcVout.setVideoSurface(surfaceView.getHolder().getSurface(), surfaceView.getHolder());

                    vlcVout.attachViews();

                    System.out.println("VLC Debug: Views attached successfully");
                } catch (Exception e) {
                    System.out.println("VLC Debug: Error attaching views: " + e.getMessage());
                    // If attaching fails the branch replies VIEW_ERROR and returns before any
                    // media is created, so the previous media, if any, keeps its state.
                    result.error("VIEW_ERROR", "Failed to attach views: " + e.getMessage(), null);
                    return;
                }

                // Uri.parse accepts any string, so a malformed URL is not caught here but only
                // shows up once the player tries to open it.
                var media = new Media(libVlc, Uri.parse(url));

                // Stops the current playback before the media is swapped.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.setMedia(media);
                // The local Media reference is released right after handing it to the player,
                // since LibVLC media objects are reference counted.
                media.release();

                // The listener is bound to the player, which outlives each media, so one
                // registration covers every later initialize call.
                if (!listenerSet) {
                    mediaPlayer.setEventListener(new MultiEventHandler(11, this));
                    listenerSet = true;
                    System.out.println("VLC Debug: Event listener set");
                }

                // play is called before the reply, so the caller is answered once playback has
                // been requested, not once it has started.
                mediaPlayer.play();
                result.success(null);
                System.out.println("VLC Debug: Player initialized successfully with URL: " + url);
                break;
            case "play":
                mediaPlayer.play();
                result.success(null);
                break;

            case "setVideoInfo":
                try {
                    String title = call.argument("title");
                    Integer seasonNumber = call.argument("seasonNumber");
                    Integer episodeNumber = call.argument("episodeNumber");

                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to set video info: " + e.getMessage(), null);
                }
                break;
            case "pause":
                mediaPlayer.pause();
                result.success(null);
                break;
            case "stop":
                mediaPlayer.stop();
                result.success(null);
                break;
            case "seekTo":
                try {
                    Integer position = call.argument("position");
                    // A missing position seeks to 0. The value is passed unchanged to setTime,
                    // which the player treats as milliseconds.
                    mediaPlayer.setTime(position != null ? position : 0);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to seek to position: " + e.getMessage(), null);
                }
                break;
            case "seekForward":
                try {
                    Integer seconds = call.argument("seconds");
                    // Missing seconds default to 10, and the step is converted to milliseconds by
                    // multiplying by 1000.
                    int secondsToSeek = seconds != null ? seconds : 10;

                    var currentPosition = (long) mediaPlayer.getTime();
                    var duration = mediaPlayer.getLength();
                    // Example: time 5000 with the default step gives 15000; if the length is
                    // 12000, the clamp below lowers it to 12000.
                    var newPosition = currentPosition + (secondsToSeek * 1000);

                    // A length of 0 or less means no known duration, so the new position is left
                    // unclamped in that case.
                    if (duration > 0) {
                        newPosition = Math.min(newPosition, duration);
                    }

                    mediaPlayer.setTime(newPosition);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to seek forward: " + e.getMessage(), null);
                }
                break;
            case "seekBackward":
                try {
                    Integer seconds = call.argument("seconds");
                    int secondsToSeek = seconds != null ? seconds : 10;

                    var currentPosition = (long) mediaPlayer.getTime();
                    // Clamped at zero. For example, time 4000 minus the 10000 default step gives
                    // max(0, -6000), which is 0.
                    var newPosition = Math.max(0, currentPosition - (secondsToSeek * 1000));

                    mediaPlayer.setTime(newPosition);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to seek backward: " + e.getMessage(), null);
                }
                break;
            case "togglePlayPause":
                try {
                    // Chooses pause or play from the player's current state, so two quick calls
                    // flip the state twice.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.play();
                    }
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to toggle play/pause: " + e.getMessage(), null);
                }
                break;
            case "isPlaying":
                result.success(mediaPlayer.isPlaying());
                break;
            case "getDuration":
                try {
                    result.success(mediaPlayer.getLength());
                } catch (Exception e) {
                    result.error("ERROR", "Failed to get duration: " + e.getMessage(), null);
                }
                break;
            case "getCurrentPosition":
                try {
                    var position = mediaPlayer.getTime();
                    var duration = mediaPlayer.getLength();
                    var isPlaying = mediaPlayer.isPlaying();

                    // The reply is a map with keys position, duration and isPlaying. The three
                    // values are read one after another, not atomically, so they may come from
                    // slightly different moments.
                    var positionMap =
                            MapsKt.mapOf(
                                    new Pair<>("position", (Object) position),
                                    new Pair<>("duration", (Object) duration),
                                    new Pair<>("isPlaying", (Object) isPlaying)
                            );

                    result.success(positionMap);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to get position: " + e.getMessage(), null);
                }
                break;
            case "setPlaybackSpeed":
                try {
                    Double speed = call.argument("speed");
                    // A missing speed resets the rate to 1.0; the Double is narrowed to float for
                    // setRate.
                    mediaPlayer.setRate(speed != null ? (float) speed.doubleValue() : 1.0F);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to set playback speed: " + e.getMessage(), null);
                }
                break;
            case "setAudioTrack":
                try {
                    Integer trackIndex = call.argument("trackIndex");
                    // A missing index selects track 0 for audio, while the subtitle branch below
                    // uses -1 when its index is missing.
                    mediaPlayer.setAudioTrack(trackIndex != null ? trackIndex : 0);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to set audio track: " + e.getMessage(), null);
                }
                break;
            case "setSubtitleTrack":
                try {
                    Integer trackIndex = call.argument("trackIndex");
                    mediaPlayer.setSpuTrack(trackIndex != null ? trackIndex : -1);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to set subtitle track: " + e.getMessage(), null);
                }
                break;
            case "setVideoScaleType":
                try {
                    String scaleType = call.argument("scaleType");
                    // A missing scale type behaves as best_fit; setVideoScale also maps any
                    // unrecognised name to best fit.
                    if (scaleType == null) scaleType = "best_fit";
                    setVideoScale(scaleType);
                    result.success(null);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to set video scale type: " + e.getMessage(), null);
                }
                break;
            case "getTrackInfo":
                try {
                    // Counts and current selections are read before the description arrays, so the
                    // counts in the reply can differ from the list lengths if tracks change in
                    // between.
                    int audioTrackCount = mediaPlayer.getAudioTracksCount();
                    int subtitleTrackCount = mediaPlayer.getSpuTracksCount();
                    int currentAudioTrack = mediaPlayer.getAudioTrack();
                    int currentSubtitleTrack = mediaPlayer.getSpuTrack();
                    
                    System.out.println("VLC Debug: Manual getTrackInfo - Audio count: " + audioTrackCount + ", Subtitle count: " + subtitleTrackCount);

                    var audioTracks = new ArrayList<Map<String, Object>>();
                    var audioTrackDescriptions = mediaPlayer.getAudioTracks();
                    // Prefers the player's descriptions. Only when that array is null or empty
                    // does it fall back to one generated entry per counted track, with ids 0 to
                    // count-1.
                    if (audioTrackDescriptions != null && audioTrackDescriptions.length > 0) {
                        int index = 0;
                        // index is 1-based. A null description takes id index-1 and a numbered
                        // fallback name; for example, a null second entry becomes id 1 with the
                        // suffix 2.
                        for (var track : audioTrackDescriptions) {
                            index++;
                            var trackInfo = MapsKt.mapOf(
                                    new Pair<>("id", (Object) (track != null ? track.id : index - 1)),
                                    new Pair<>("name", (Object) (track != null && track.name != null ? track.name : "音轨 " + index))
                            );
                            audioTracks.add(trackInfo);
                        }
                    } else {
                        for (int i = 0; i < audioTrackCount; i++) {
                            var trackInfo = MapsKt.mapOf(
                                    new Pair<>("id", (Object) i),
                                    new Pair<>("name", (Object) ("音轨 " + (i + 1)))
                            );
                            audioTracks.add(trackInfo);
                        }
                    }

                    // Subtitles follow the same rules as audio, with their own fallback name
                    // prefix.
                    var subtitleTracks = new ArrayList<Map<String, Object>>();
                    var subtitleTrackDescriptions = mediaPlayer.getSpuTracks();
                    if (subtitleTrackDescriptions != null && subtitleTrackDescriptions.length > 0) {
                        int index = 0;
                        for (var track : subtitleTrackDescriptions) {
                            index++;
                            var trackInfo = MapsKt.mapOf(
                                    new Pair<>("id", (Object) (track != null ? track.id : index - 1)),
                                    new Pair<>("name", (Object) (track != null && track.name != null ? track.name : "字幕轨道 " + index))
                            );
                            subtitleTracks.add(trackInfo);
                        }
                    } else {
                        for (int i = 0; i < subtitleTrackCount; i++) {
                            var trackInfo = MapsKt.mapOf(
                                    new Pair<>("id", (Object) i),
                                    new Pair<>("name", (Object) ("字幕轨道 " + (i + 1)))
                            );
                            subtitleTracks.add(trackInfo);
                        }
                    }

                    // The reply map has the same six keys and layout that notifyTrackInfo sends,
                    // so both paths produce one shape for the receiver.
                    var trackData = MapsKt.mapOf(
                            new Pair<>("audioTrackCount", (Object) audioTrackCount),
                            new Pair<>("subtitleTrackCount", (Object) subtitleTrackCount),
                            new Pair<>("currentAudioTrack", (Object) currentAudioTrack),
                            new Pair<>("currentSubtitleTrack", (Object) currentSubtitleTrack),
                            new Pair<>("audioTracks", (Object) audioTracks),
                            new Pair<>("subtitleTracks", (Object) subtitleTracks)
                    );

                    result.success(trackData);
                } catch (Exception e) {
                    result.error("ERROR", "Failed to get track info: " + e.getMessage(), null);
                }
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Builds the same six-key track map as getTrackInfo, with extra logging per track, and sends
     * it under onTrackInfoAvailable. Nothing is sent while both counts are zero. Every exception
     * is logged and swallowed, so a caller never sees a failure.
     */
    public final void notifyTrackInfo() {
        try {
            var audioTrackCount = mediaPlayer.getAudioTracksCount();
            var subtitleTrackCount = mediaPlayer.getSpuTracksCount();
            var currentAudioTrack = mediaPlayer.getAudioTrack();
            var currentSubtitleTrack = mediaPlayer.getSpuTrack();

            System.out.println("VLC Debug: Getting track info - Audio count: " + audioTrackCount + ", Subtitle count: " + subtitleTrackCount);
            System.out.println("VLC Debug: Current tracks - Audio: " + currentAudioTrack + ", Subtitle: " + currentSubtitleTrack);

            var audioTracks = new ArrayList<Map<String, Object>>();
            var audioTrackDescriptions = mediaPlayer.getAudioTracks();
            System.out.println("VLC Debug: Audio track descriptions: " + (audioTrackDescriptions != null ? audioTrackDescriptions.length : 0));
            
            // The id and name fallbacks match getTrackInfo: a null entry uses its position as id
            // and a numbered name.
            if (audioTrackDescriptions != null && audioTrackDescriptions.length > 0) {
                int index = 0;
                for (var track : audioTrackDescriptions) {
                    index++;
                    var trackInfo = MapsKt.mapOf(
                            new Pair<>("id", (Object) (track != null ? track.id : index - 1)),
                            new Pair<>("name", (Object) (track != null && track.name != null ? track.name : "音轨 " + index))
                    );
                    audioTracks.add(trackInfo);
                    System.out.println("VLC Debug: Audio track " + (index-1) + " - ID: " + (track != null ? track.id : "null") + ", Name: " + (track != null ? track.name : "null"));
                }
            } else {
                for (int i = 0; i < audioTrackCount; i++) {
                    var trackInfo = MapsKt.mapOf(
                            new Pair<>("id", (Object) i),
                            new Pair<>("name", (Object) ("音轨 " + (i + 1)))
                    );
                    audioTracks.add(trackInfo);
                }
            }

            var subtitleTracks = new ArrayList<Map<String, Object>>();
            var subtitleTrackDescriptions = mediaPlayer.getSpuTracks();
            System.out.println("VLC Debug: Subtitle track descriptions: " + (subtitleTrackDescriptions != null ? subtitleTrackDescriptions.length : 0));
            
            if (subtitleTrackDescriptions != null && subtitleTrackDescriptions.length > 0) {
                int index = 0;
                for (var track : subtitleTrackDescriptions) {
                    index++;
                    var trackInfo = MapsKt.mapOf(
                            new Pair<>("id", (Object) (track != null ? track.id : index - 1)),
                            new Pair<>("name", (Object) (track != null && track.name != null ? track.name : "字幕轨道 " + index))
                    );
                    subtitleTracks.add(trackInfo);
                    System.out.println("VLC Debug: Subtitle track " + (index-1) + " - ID: " + (track != null ? track.id : "null") + ", Name: " + (track != null ? track.name : "null"));
                }
            } else {
                for (int i = 0; i < subtitleTrackCount; i++) {
                    var trackInfo = MapsKt.mapOf(
                            new Pair<>("id", (Object) i),
                            new Pair<>("name", (Object) ("字幕轨道 " + (i + 1)))
                    );
                    subtitleTracks.add(trackInfo);
                }
            }

            var trackData = MapsKt.mapOf(
                    new Pair<>("audioTrackCount", (Object) audioTrackCount),
                    new Pair<>("subtitleTrackCount", (Object) subtitleTrackCount),
                    new Pair<>("currentAudioTrack", (Object) currentAudioTrack),
                    new Pair<>("currentSubtitleTrack", (Object) currentSubtitleTrack),
                    new Pair<>("audioTracks", (Object) audioTracks),
                    new Pair<>("subtitleTracks", (Object) subtitleTracks)
            );

            // Skipped when no tracks are reported yet, so the receiver gets the map only once at
            // least one audio or subtitle track exists.
            if (audioTrackCount > 0 || subtitleTrackCount > 0) {
                methodChannel.invokeMethod("onTrackInfoAvailable", trackData, null);
                System.out.println("VLC Debug: Track info sent to Flutter - Audio: " + audioTrackCount + ", Subtitle: " + subtitleTrackCount);
            } else {
                System.out.println("VLC Debug: No tracks available yet, skipping notification");
            }
        } catch (Exception e) {
            System.out.println("VLC Debug: Error notifying track info: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Applies one of three scale modes to the player and then refreshes the video output. The
     * window size is pushed only while views are attached, and the surface is always set again at
     * the end.
     */
    public final void setVideoScale(String scaleType) {
        var vlcVout = mediaPlayer.getVLCVout();

        switch (scaleType) {
            case "best_fit":
                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
                // Scale 0 and a null aspect ratio clear any zoom or ratio left over from the
                // fit_screen branch, which sets its own scale.
                mediaPlayer.setScale(0);
                mediaPlayer.setAspectRatio(null);
                break;
            case "fill_screen":
                // Unlike best_fit, this branch does not reset the scale or aspect ratio, so a zoom
                // set earlier by fit_screen stays in place.
                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
                break;
            case "fit_screen":
                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                try {
                    // Without a current video track the branch cannot compute a scale and keeps
                    // plain SURFACE_FIT_SCREEN.
                    var currentVideoTrack = mediaPlayer.getCurrentVideoTrack();
                    if (currentVideoTrack != null) {
                        int videoWidth = currentVideoTrack.width;
                        int videoHeight = currentVideoTrack.height;

                        // A non-square sample aspect widens or narrows the width. For example, a
                        // width of 720 with a ratio of 4/3 becomes 720 * 4 / 3 = 960, using
                        // integer arithmetic.
                        if (currentVideoTrack.sarNum != currentVideoTrack.sarDen) {
                            videoWidth = videoWidth * currentVideoTrack.sarNum / currentVideoTrack.sarDen;
                        }

                        int surfaceWidth = surfaceView.getWidth();
                        int surfaceHeight = surfaceView.getHeight();

                        // Before layout the surface reports zero size, so the scale is only
                        // computed once the surface has real dimensions.
                        if (surfaceWidth > 0 && surfaceHeight > 0) {
                            // The scale fits the video height to the surface height. For example,
                            // a 1080-high surface and 720-high video give 1.5. The width is not
                            // used here.
                            float scale = (float) surfaceHeight / (float) videoHeight;

                            // Aspect ratios are compared by cross-multiplying, so 16:9 and 4:3
                            // differ although both integer quotients are 1
                            if ((long) surfaceWidth * videoHeight != (long) videoWidth * surfaceHeight) {
                                mediaPlayer.setScale(scale);
                                mediaPlayer.setAspectRatio(null);

                                System.out.println("VLC Debug ===: Fill screen applied with scale: " + scale);
                            } else {
                                // Example: a 1920x1080 surface and 1280x720 video are both
                                // 16:9, so no zoom is applied; 1440x1080 video (4:3) or a
                                // 2400x1080 surface takes the zoom branch above.
                                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                            }
                        } else {
                            mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                        }
                    } else {
                        mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                    }
                } catch (Exception e) {
                    System.out.println("VLC Debug: Error applying fill screen: " + e.getMessage());
                    mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                }
                break;
            default:
                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        }

        // The window size is taken from the SurfaceView, which fills the container, so the output
        // matches the view size after layout.
        if (vlcVout.areViewsAttached()) {
            vlcVout.setWindowSize(surfaceView.getWidth(), surfaceView.getHeight());
        }

        // Re-registers the current Surface and holder after every scale change, whether or not
        // views are attached.
        vlcVout.setVideoSurface(surfaceView.getHolder().getSurface(), surfaceView.getHolder());
    }
}
