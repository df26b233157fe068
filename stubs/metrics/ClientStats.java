/*
 * Stand-in for the transport library's client metrics (not served here): how many events each log
 * source dropped, per reason.
 */
package metrics;

import java.util.Map;

public final class ClientStats {
    /** Drop count a source has for a reason it never recorded. */
    public static int defaultCount = 0;

    public final Map<String, Map<DropReason, Long>> droppedBySource;

    public ClientStats(Map<String, Map<DropReason, Long>> droppedBySource) {
        this.droppedBySource = droppedBySource;
    }

    @Override
    public String toString() {
        return "ClientStats" + droppedBySource;
    }
}
