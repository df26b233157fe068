/*
 * Stand-in for the transport library's database function (not served here). Kind 2 returns the
 * delivery contexts that have events waiting.
 */
package options;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import eventstore.ResultFunction;
import transport.DeliveryContext;

/**
 * Ignores kind and always lists the distinct backend and priority pairs that have events, in
 * context id order.
 */
public final class IndexedFunction implements ResultFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object applyTo(Object input) {
        List<DeliveryContext> contexts = new ArrayList<>();
        Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT DISTINCT c.backend_name, c.priority FROM transport_contexts c JOIN events e ON e.context_id = c._id ORDER BY c._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0), cursor.getInt(1)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }
}
