/*
 * Stand-in for a camera library's capture session (not served here): the executor its work runs
 * on.
 */
package camera2impl;

import java.util.concurrent.Executor;

public final class CaptureSession {
    public final Executor executor;

    public CaptureSession(Executor executor) {
        this.executor = executor;
    }
}
