/*
 * Stand-in for a camera library's settable future (not served here): it keeps the completer it
 * is given, to complete it later.
 */
package surface;

import completion.FutureCompleter;

public final class SettableResult {
    public FutureCompleter completer;
}
