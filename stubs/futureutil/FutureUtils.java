/*
 * Stand-in for a camera library's future helpers (not served here), over guava's Futures.
 */
package futureutil;

import camerautil.TaskExecutor;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import completion.FutureCompleter;

import futures.ListenableResult;

import java.util.concurrent.CancellationException;

public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Completes the completer with the future's outcome; with propagateCancel, cancelling the
     * completer's future cancels the source too.
     */
    public static void propagate(boolean propagateCancel, ListenableResult future, FutureCompleter completer, TaskExecutor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.set(value);
            }

            @Override
            public void onFailure(Throwable error) {
                if (error instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
            }
        }, executor);
        if (propagateCancel) {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    future.cancel(true);
                }
            }, executor);
        }
    }
}
