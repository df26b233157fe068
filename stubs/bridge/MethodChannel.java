/*
 * Stand-in for the transport library's ClientStats builder (not served here); the int sizes its
 * map of log sources.
 */
package bridge;

import java.util.HashMap;
import java.util.Map;

import metrics.ClientStats;
import metrics.DropReason;

public final class MethodChannel {
    private final Map<String, Map<DropReason, Long>> drops;

    public MethodChannel(int expectedSources) {
        this.drops = new HashMap<>(expectedSources);
    }

    public MethodChannel addDropped(String logSource, DropReason reason, long count) {
        drops.computeIfAbsent(logSource, k -> new HashMap<>()).merge(reason, count, Long::sum);
        return this;
    }

    public ClientStats build() {
        return new ClientStats(drops);
    }
}
