/*
 * Supplies a value on request; Lazy calls it once.
 */
package functions;

public interface Producer {
    Object produce();
}
