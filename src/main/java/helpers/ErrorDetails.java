/*
 * Gives a Throwable's stack trace as text, as Kotlin's stackTraceToString does.
 */
package helpers;

import kotlin.ExceptionsKt;

public final class ErrorDetails {
    private ErrorDetails() {
    }

    public static String describe(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }
}
