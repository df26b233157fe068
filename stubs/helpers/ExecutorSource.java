/*
 * Stand-in for a camera library's executors (not served here): direct runs a task at once on the
 * calling thread.
 */
package helpers;

import camerautil.TaskExecutor;

public final class ExecutorSource {
    private ExecutorSource() {
    }

    public static TaskExecutor direct() {
        return Runnable::run;
    }
}
