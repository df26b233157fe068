/*
 * Stand-in for LibVLC's MediaPlayer (the native player is not served here). It decodes nothing
 * but keeps the player's state as the real one reports it, and posts events to the main looper
 * as the real one does: setMedia posts ESAdded (276) once per track, play posts Playing (260)
 * and attaching views whose video view has a size posts Vout (274). Time stays where it is set,
 * kept within 0..length.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Keeps its state only in fields and never touches a LibVLC instance, because the constructor
 * ignores its argument. Events reach whichever listener is set when the main looper runs them, not
 * the one set when they were posted, and any still queued after release are dropped. LibVLC takes
 * track names from the decoded media, whereas here they are a prefix plus the index plus one, such
 * as Audio 1.
 */
public class MediaPlayer {
    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int Vout = 274;
        public static final int ESAdded = 276;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class VideoTrack {
        public final int width;
        public final int height;
        public final int sarNum;
        public final int sarDen;

        public VideoTrack(int width, int height, int sarNum, int sarDen) {
            this.width = width;
            this.height = height;
            this.sarNum = sarNum;
            this.sarDen = sarDen;
        }
    }

    private final Handler events = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private long time;
    private float rate = 1f;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;
    private float scale;
    private String aspectRatio;
    public boolean released;

    public MediaPlayer(LibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    private void post(int type) {
        events.post(() -> {
            if (listener != null && !released) {
                listener.onEvent(new Event(type));
            }
        });
    }

    public void setMedia(Media media) {
        this.media = media;
        playing = false;
        time = 0;
        audioTrack = media.audioTracks > 0 ? 0 : -1;
        spuTrack = -1;
        for (int i = 0; i < media.audioTracks + media.spuTracks; i++) {
            post(Event.ESAdded);
        }
    }

    public void play() {
        if (media != null && !playing) {
            playing = true;
            post(Event.Playing);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            post(Event.Paused);
        }
    }

    public void stop() {
        if (playing) {
            post(Event.Stopped);
        }
        playing = false;
        time = 0;
    }

    /**
     * Only sets a flag, so later calls keep working on the stored state, whereas LibVLC's release
     * frees the native player.
     */
    public void release() {
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = Math.max(0, Math.min(time, getLength()));
    }

    public long getLength() {
        return media == null ? 0 : media.length;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getAudioTracksCount() {
        return media == null ? 0 : media.audioTracks;
    }

    public int getSpuTracksCount() {
        return media == null ? 0 : media.spuTracks;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    /** Selects a track the media has, or -1 to switch audio off; any other id is refused. */
    public boolean setAudioTrack(int id) {
        if (id < -1 || id >= getAudioTracksCount()) {
            return false;
        }
        audioTrack = id;
        return true;
    }

    public boolean setSpuTrack(int id) {
        if (id < -1 || id >= getSpuTracksCount()) {
            return false;
        }
        spuTrack = id;
        return true;
    }

    public TrackDescription[] getAudioTracks() {
        return describe(getAudioTracksCount(), "Audio ");
    }

    public TrackDescription[] getSpuTracks() {
        return describe(getSpuTracksCount(), "Subtitle ");
    }

    private static TrackDescription[] describe(int count, String prefix) {
        if (count == 0) {
            return null;
        }
        TrackDescription[] tracks = new TrackDescription[count];
        for (int i = 0; i < count; i++) {
            tracks[i] = new TrackDescription(i, prefix + (i + 1));
        }
        return tracks;
    }

    public VideoTrack getCurrentVideoTrack() {
        if (media == null || media.width <= 0 || media.height <= 0) {
            return null;
        }
        return new VideoTrack(media.width, media.height, media.sarNum, media.sarDen);
    }

    public ScaleType getVideoScale() {
        return videoScale;
    }

    public void setVideoScale(ScaleType videoScale) {
        this.videoScale = videoScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The video output: the views it draws on and the window size it was given. */
    public final class Vout implements IVLCVout {
        public SurfaceView videoView;
        public Surface surface;
        public boolean attached;
        public int windowWidth;
        public int windowHeight;

        @Override
        public void setVideoView(SurfaceView view) {
            videoView = view;
        }

        @Override
        public void setVideoSurface(Surface surface, SurfaceHolder holder) {
            this.surface = surface;
        }

        @Override
        public void attachViews() {
            if (videoView == null && surface == null) {
                throw new IllegalStateException("No view or surface to attach");
            }
            attached = true;
            if (videoView != null && videoView.getWidth() > 0 && videoView.getHeight() > 0) {
                post(Event.Vout);
            }
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
            windowWidth = width;
            windowHeight = height;
        }
    }
}
