/*
 * Stand-in for the transport library's delivery context (not served here): a backend and a
 * priority that events wait to be sent to.
 */
package transport;

public final class DeliveryContext {
    public final String backendName;
    public final int priority;

    public DeliveryContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return backendName + "/" + priority;
    }
}
