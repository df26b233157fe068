/*
 * Stand-in for a camera library's size constants (not served here).
 */
package sizes;

import android.util.Size;

public final class SizeConstants {
    public static final Size VGA = new Size(640, 480);

    private SizeConstants() {
    }
}
