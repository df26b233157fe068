/*
 * Short name for Kotlin's null and equality checks: each method hands on to kotlin.jvm.internal.Intrinsics.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every method only forwards to the matching kotlin.jvm.internal.Intrinsics call and adds no
 * checks of its own.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Does exactly what checkNotNullParameter below does; either name throws when value is null.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Meant for values returned by expressions rather than for parameters.
     */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws, whatever property is given.
     */
    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /**
     * Safe with nulls: two nulls count as equal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
