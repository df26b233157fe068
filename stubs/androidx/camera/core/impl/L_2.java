/*
 * Stand-in for a camera library's image-available listener (not served here).
 */
package androidx.camera.core.impl;

public interface L_2 {
    void a(M_2 reader);
}
