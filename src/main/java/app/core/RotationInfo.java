/*
 * The display rotation in degrees that updateRotation applies to each output.
 */
package app.core;

public final class RotationInfo {
    public final int degrees;

    public RotationInfo(int degrees) {
        this.degrees = degrees;
    }
}
