/*
 * Short name for Kotlin's Unit value.
 */
package kotlinbits;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
