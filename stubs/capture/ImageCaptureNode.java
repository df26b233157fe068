/*
 * Stand-in for a camera library's capture node (not served here); the reader callback only
 * checks that it is there.
 */
package capture;

public final class ImageCaptureNode {
}
