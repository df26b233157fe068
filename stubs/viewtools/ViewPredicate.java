/*
 * Stand-in for a view-matching predicate (not served here).
 */
package viewtools;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
