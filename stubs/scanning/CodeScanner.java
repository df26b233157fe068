/*
 * Stand-in for the code scanner library's scanner (not served here).
 */
package scanning;

public interface CodeScanner {
}
