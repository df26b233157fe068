/*
 * Stand-in for a camera library's resolution strategy (not served here): the bound size.
 */
package resolution;

import android.util.Size;

public final class SizeRule {
    public final Size boundSize;

    public SizeRule(Size boundSize) {
        this.boundSize = boundSize;
    }
}
