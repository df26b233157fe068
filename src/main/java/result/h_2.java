/*
 * Short name for Kotlin's Unit: the single value a finished job returns.
 */
package result;

import kotlin.Unit;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
