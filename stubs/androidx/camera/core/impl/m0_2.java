/*
 * Stand-in for a camera library's use case config (not served here) and its option keys.
 */
package androidx.camera.core.impl;

public interface m0_2 extends P_2 {
    String E = "useCase.surfaceOccupancyPriority";
    String J = "useCase.captureType";
}
