/*
 * A capture result passed on through Callback.dispatchResult.
 */
package app.core;

public final class CaptureEvent {
    public final int requestId;

    public CaptureEvent(int requestId) {
        this.requestId = requestId;
    }
}
