/*
 * Short name for kotlin.ResultKt.throwOnFailure.
 */
package Q1;

import kotlin.ResultKt;

public final class d5 {
    private d5() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
