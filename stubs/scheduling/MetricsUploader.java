/*
 * Stand-in for the transport library's metrics uploader (not served here).
 */
package scheduling;

public final class MetricsUploader {
    public final eventstore.EventStore eventStore;

    public MetricsUploader(eventstore.EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
