/*
 * Builds per-view names: the prefix followed by the view id.
 */
package app.core;

public final class ViewIds {
    private ViewIds() {
    }

    public static String prefixed(int id, String prefix) {
        return prefix + id;
    }
}
