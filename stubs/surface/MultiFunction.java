/*
 * Stand-in for the transport library's cursor function (not served here). Kind 4 reads
 * log_source, reason, events_dropped_count rows into the map, then hands each to the builder and
 * returns the ClientStats it builds.
 */
package surface;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import eventstore.ResultFunction;
import metrics.DropReason;

public final class MultiFunction implements ResultFunction {
    public final Object store;
    public final Map<String, Map<DropReason, Long>> map;
    public final metrics.ClientStatsBuilder builder;
    public final int kind;

    public MultiFunction(Object store, Map map, metrics.ClientStatsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object applyTo(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getString(0), k -> new HashMap<>())
                    .merge(DropReason.forNumber(cursor.getInt(1)), cursor.getLong(2), Long::sum);
        }
        for (Map.Entry<String, Map<DropReason, Long>> source : map.entrySet()) {
            for (Map.Entry<DropReason, Long> drop : source.getValue().entrySet()) {
                builder.addDropped(source.getKey(), drop.getKey(), drop.getValue());
            }
        }
        return builder.build();
    }
}
