/*
 * Declares the single method through which capture events are forwarded.
 */
package app.core;

public interface Callback {
    void dispatchResult(CaptureEvent event);
}
