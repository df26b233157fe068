/*
 * Stand-in for a camera library's output surface (not served here): it keeps the completer of
 * its close future.
 */
package surface;

import completion.FutureCompleter;

public final class OutputSurface {
    public FutureCompleter closeCompleter;
}
