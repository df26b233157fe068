/*
 * A failed image capture, with its message and the cause when there is one.
 */
package app.core;

public final class CaptureFailure extends Exception {
    public CaptureFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
