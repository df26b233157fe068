/*
 * Short name for Kotlin's Continuation, as the jobs in app.vlc.player take it.
 */
package e3;

import kotlin.coroutines.Continuation;

public interface d_2 extends Continuation<Object> {
}
