/*
 * Stand-in for Flutter's key event responder (not served here): hands the handled flag on to the
 * listener waiting for it.
 */
package bridge;

import java.util.function.Consumer;

public final class KeyResponder {
    private final Consumer<Boolean> listener;

    public KeyResponder(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    public void respond(boolean handled) {
        listener.accept(handled);
    }
}
