/*
 * Stand-in for a camera library's image input option keys (not served here).
 */
package androidx.camera.core.impl;

public final class J_2 {
    public static final String p = "imageInput.inputDynamicRange";

    private J_2() {
    }
}
