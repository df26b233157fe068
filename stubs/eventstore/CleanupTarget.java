/*
 * Stand-in for the transport library's clean-up view of the event store (not served here).
 */
package eventstore;

public interface CleanupTarget {
}
