/*
 * A capture whose result arrives later through its future.
 */
package app.core;

public final class PendingCapture {
    public final futures.ListenableResult future;

    public PendingCapture(futures.ListenableResult future) {
        this.future = future;
    }
}
