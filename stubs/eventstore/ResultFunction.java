/*
 * Stand-in for the transport library's function type (not served here): turns a cursor or a
 * database into a result.
 */
package eventstore;

public interface ResultFunction {
    Object applyTo(Object input);
}
