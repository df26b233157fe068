/*
 * Counts reader callbacks under its lock and keeps the frames read from the reader.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class TrackedImageReader {
    public final Object lock = new Object();
    public int imageCount;
    public final List<ImageFrame> images = new ArrayList<>();

    public void readImages(androidx.camera.core.impl.M_2 reader) {
        ImageFrame frame = reader.acquireLatestImage();
        if (frame != null) {
            synchronized (lock) {
                images.add(frame);
            }
        }
    }
}
