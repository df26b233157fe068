/*
 * Stand-in for a camera library's output config (not served here): its rotation and whether it
 * is mirrored.
 */
package surface;

public final class OutputSpec {
    public final int rotationDegrees;
    public final boolean mirrored;

    public OutputSpec(int rotationDegrees, boolean mirrored) {
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }
}
