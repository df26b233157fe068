/*
 * Stand-in for a camera library's listenable future (not served here): guava's ListenableFuture.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture<Object> {
}
