/*
 * Stand-in for a camera library's future completer (not served here): it completes its future
 * once, with a value, an exception or a cancellation.
 */
package completion;

import com.google.common.util.concurrent.AbstractFuture;

import futures.ListenableResult;

public final class FutureCompleter {
    public final Future future = new Future();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }

    /** The future this completer completes. */
    public static final class Future extends AbstractFuture<Object> implements ListenableResult {
        @Override
        protected boolean set(Object value) {
            return super.set(value);
        }

        @Override
        protected boolean setException(Throwable error) {
            return super.setException(error);
        }
    }
}
