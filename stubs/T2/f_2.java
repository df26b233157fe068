/*
 * Stand-in short name for Flutter's BinaryMessenger, which extends it.
 */
package T2;

public interface f_2 {
}
