/*
 * Stand-in for a camera library's image reader (not served here): it holds the frames that have
 * arrived; acquireLatestImage takes the newest and closes the older ones, null when there are
 * none, and throws IllegalStateException once the reader is closed.
 */
package androidx.camera.core.impl;

import app.core.ImageFrame;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public final class M_2 {
    private final Deque<ImageFrame> frames;
    private boolean closed;

    public M_2(ImageFrame... frames) {
        this.frames = new ArrayDeque<>(Arrays.asList(frames));
    }

    public synchronized ImageFrame acquireLatestImage() {
        if (closed) {
            throw new IllegalStateException("Reader is closed");
        }
        ImageFrame latest = frames.pollLast();
        while (!frames.isEmpty()) {
            frames.poll().close();
        }
        return latest;
    }

    public synchronized void close() {
        closed = true;
    }
}
