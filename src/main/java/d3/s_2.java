/*
 * Short name for Kotlin's mapOf(vararg pairs): an ordered map of the pairs.
 */
package d3;

import c3.b_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class s_2 {
    private s_2() {
    }

    public static Map<String, Object> b(b_2... pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(kotlinPairs);
    }
}
