/*
 * Stand-in for a camera library's capture types (not served here).
 */
package androidx.camera.core.impl;

public enum o0_2 {
    PREVIEW, IMAGE_ANALYSIS
}
