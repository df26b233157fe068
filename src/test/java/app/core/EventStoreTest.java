/*
 * Runs EventStore database tasks through MultiEventHandler against an in-memory setup with the
 * clock fixed at 100000 ms and an age limit of 30000 ms. It also checks key-event answers, scanner
 * shutdown and matching a view against a list of classes. Each test gets fresh data from open():
 * three transport contexts and five events spread across the first two contexts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import eventstore.EventStore;
import metrics.ClientStats;
import metrics.DropReason;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private Context context;
    private EventStore store;
    private SQLiteDatabase db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // Fixed clock: with a limit of 30000 the cutoff is 100000 - 30000 = 70000 ms.
        store = new EventStore(context, "events.db", () -> 100000L, new EventStore.Config(30000L));
        db = store.getDatabase();
        // Context 3 gets no events, so no upload job is expected for it later.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0), (2, 'fll', 1), (3, 'idle', 2)");
        long[][] events = {{1, 10000}, {1, 69999}, {1, 70000}, {2, 20000}, {2, 90000}};
        for (long[] event : events) {
            ContentValues values = new ContentValues();
            values.put("context_id", event[0]);
            // The transport name is derived from the context id, so every context maps to a single
            // backend name.
            values.put("transport_name", event[0] == 1 ? "cct" : "fll");
            values.put("timestamp_ms", event[1]);
            db.insert("events", null, values);
        }
    }

    @After
    public void close() {
        // Closing the database after each test keeps one test's rows out of the next.
        db.close();
    }

    private long count(String sql) {
        // Reads the first column of the first row, which is enough for aggregate queries because
        // they always return exactly one row.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void databaseTasks() {
        store.recordDropped(4, DropReason.REASON_UNKNOWN, "cct");
        // Drops recorded for the same source and reason add up: 4 + 1 = 5.
        store.recordDropped(1, DropReason.REASON_UNKNOWN, "cct");

        // Events at 10000, 69999 and 20000 are older than the 70000 cutoff, so 3 are deleted;
        // 70000 itself is exactly at the cutoff and is kept.
        assertEquals(3, new MultiEventHandler(16, store).runDatabaseTask());
        assertEquals(2, count("SELECT COUNT(*) FROM events"));
        assertEquals(70000, count("SELECT MIN(timestamp_ms) FROM events"));

        ClientStats stats = (ClientStats) new MultiEventHandler(15, store).runDatabaseTask();
        // The deleted events count as MESSAGE_TOO_OLD for each source: two came from cct (10000,
        // 69999) and one from fll (20000).
        assertEquals(Map.of(DropReason.REASON_UNKNOWN, 5L, DropReason.MESSAGE_TOO_OLD, 2L), stats.droppedBySource.get("cct"));
        assertEquals(Map.of(DropReason.MESSAGE_TOO_OLD, 1L), stats.droppedBySource.get("fll"));

        assertNull(new MultiEventHandler(17, new scheduling.MetricsUploader(store)).runDatabaseTask());
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        // The upload time stored is the fixed clock value.
        assertEquals(100000, count("SELECT last_metrics_upload_ms FROM global_log_event_state"));

        new MultiEventHandler(0, new scheduling.WorkInitializer(store, new scheduling.UploadScheduler(context))).runDatabaseTask();
        List<String> scheduled = new ArrayList<>();
        for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            scheduled.add(job.getExtras().getString("backendName") + "/" + job.getExtras().getInt("attemptNumber"));
        }
        // Sorting makes the comparison independent of the order in which pending jobs are listed.
        scheduled.sort(null);
        assertEquals(List.of("cct/1", "fll/1"), scheduled);
    }

    @Test
    public void keyReplyScannerAndViewMatch() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // The key responder is wrapped twice, and the outer handler passes each answer on through
        // the inner one.
        MultiEventHandler reply = new MultiEventHandler(0, new MultiEventHandler(0, new bridge.KeyResponder(answers::add)));
        reply.onKeyEventHandled(new JSONObject("{\"handled\":true}"));
        reply.onKeyEventHandled(new JSONObject("{\"handled\":\"maybe\"}"));
        reply.onKeyEventHandled(null);
        // Only a real JSON true counts as handled; a string value and a null object both give
        // false.
        assertEquals(List.of(true, false, false), answers);

        scanimpl.CodeScannerImpl scanner = new scanimpl.CodeScannerImpl();
        new MultiEventHandler(0, scanner).closeScanner(new asyncwork.TaskResult(null, null));
        // Once the scanner is closed its worker rejects any new task.
        assertThrows(RejectedExecutionException.class, () -> scanner.worker.submit(() -> { }));

        View view = new TextView(context);
        assertFalse(new MultiEventHandler(0, new Class[0]).matches(view));
        // Matching is an instance check against any class in the list, so TextView matches even
        // though Button comes first.
        assertTrue(new MultiEventHandler(0, new Class[]{android.widget.Button.class, TextView.class}).matches(view));
        // A null view never matches, not even against View.
        assertFalse(new MultiEventHandler(0, new Class[]{View.class}).matches(null));
    }
}
