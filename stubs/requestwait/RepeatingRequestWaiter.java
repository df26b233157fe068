/*
 * Stand-in for a camera library's wait for the first repeating request (not served here): it
 * keeps the completer to complete when the request starts.
 */
package requestwait;

import completion.FutureCompleter;

public final class RepeatingRequestWaiter {
    public FutureCompleter completer;
}
