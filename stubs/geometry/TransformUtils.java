/*
 * Stand-in for a camera library's transform helpers (not served here).
 */
package geometry;

import android.graphics.RectF;

public final class TransformUtils {
    public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);

    private TransformUtils() {
    }
}
