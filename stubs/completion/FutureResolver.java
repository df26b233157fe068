/*
 * Stand-in for a camera library's completer callback (not served here): it receives the
 * completer of a new future and returns a label for it.
 */
package completion;

public interface FutureResolver {
    Object completeFuture(FutureCompleter completer);
}
