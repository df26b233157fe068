/*
 * A Runnable that acts on target later; kind picks the action. Kind 9 ends the activity that
 * target holds, once its restart task has been started.
 */
package app.core;

import android.app.Activity;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((Activity) target).finish();
                return;
            default:
                return;
        }
    }
}
