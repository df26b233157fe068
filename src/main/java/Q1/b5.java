/*
 * Short name for kotlin.ExceptionsKt.stackTraceToString.
 */
package Q1;

import kotlin.ExceptionsKt;

public final class b5 {
    private b5() {
    }

    public static String b(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }
}
