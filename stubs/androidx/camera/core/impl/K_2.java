/*
 * Stand-in for a camera library's image output option keys (not served here).
 */
package androidx.camera.core.impl;

public final class K_2 {
    public static final String v = "imageOutput.defaultResolution";
    public static final String q = "imageOutput.targetRotation";
    public static final String y = "imageOutput.resolutionSelector";
    public static final String t = "imageInput.inputFormat";

    private K_2() {
    }
}
