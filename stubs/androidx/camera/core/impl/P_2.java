/*
 * Stand-in for a camera library's config (not served here): a reads an option by its key and
 * throws IllegalArgumentException when the option is absent.
 */
package androidx.camera.core.impl;

public interface P_2 {
    Object a(String key);
}
