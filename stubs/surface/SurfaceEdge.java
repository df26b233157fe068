/*
 * Stand-in for a camera library's surface edge (not served here): it stores the rotation it is
 * given.
 */
package surface;

public final class SurfaceEdge {
    public int rotationDegrees;
    public int targetRotation;

    public void setRotation(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
}
