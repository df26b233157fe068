/*
 * Stand-in for a camera library's posted task (not served here); kind picks the work. Kind 20
 * finishes a session config update by completing its completer.
 */
package runnables;

import completion.FutureCompleter;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public IndexedRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((FutureCompleter) argument).set(null);
        }
    }
}
