/*
 * Stand-in for a camera library's executor type (not served here).
 */
package camerautil;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
