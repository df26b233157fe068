/*
 * One camera frame handed out by an image reader; whoever takes it must close it.
 */
package app.core;

public final class ImageFrame {
    public final long timestamp;
    public volatile boolean closed;

    public ImageFrame(long timestamp) {
        this.timestamp = timestamp;
    }

    public void close() {
        closed = true;
    }

    @Override
    public String toString() {
        return "ImageFrame[" + timestamp + (closed ? ", closed]" : "]");
    }
}
