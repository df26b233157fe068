/*
 * Stand-in for the transport library's ClientStats builder (not served here); the int sizes its
 * map of log sources.
 */
package metrics;

import java.util.HashMap;
import java.util.Map;

public final class ClientStatsBuilder {
    private final Map<String, Map<DropReason, Long>> drops;

    public ClientStatsBuilder(int expectedSources) {
        this.drops = new HashMap<>(expectedSources);
    }

    public ClientStatsBuilder addDropped(String logSource, DropReason reason, long count) {
        drops.computeIfAbsent(logSource, k -> new HashMap<>()).merge(reason, count, Long::sum);
        return this;
    }

    public ClientStats build() {
        return new ClientStats(drops);
    }
}
