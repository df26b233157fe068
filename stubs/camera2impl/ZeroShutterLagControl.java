/*
 * Stand-in for a camera library's zero-shutter-lag control (not served here): it keeps the
 * latest frames in a bounded buffer for a later capture.
 */
package camera2impl;

import app.core.ImageFrame;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ZeroShutterLagControl {
    public final FrameBuffer imageBuffer;

    public ZeroShutterLagControl(int capacity) {
        this.imageBuffer = new FrameBuffer(capacity);
    }

    /** Holds at most capacity frames; a frame past that closes and drops the oldest. */
    public static final class FrameBuffer {
        public final int capacity;
        public final Deque<ImageFrame> frames = new ArrayDeque<>();

        FrameBuffer(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(ImageFrame frame) {
            if (frames.size() >= capacity) {
                frames.poll().close();
            }
            frames.add(frame);
        }
    }
}
