/*
 * Stand-in for the transport library's metrics view of the event store (not served here).
 */
package eventstore;

public interface MetricsSource {
}
