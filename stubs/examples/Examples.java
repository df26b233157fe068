/*
 * The library parts' short examples (J22-J33), run beside the start under Robolectric:
 *   mvn -q test-compile exec:exec -Dstart=examples.Examples
 * Each section builds the first commit's classes and prints what they give.
 */
package examples;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCharacteristics;
import android.text.Layout;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.m0_2;

import app.core.CaptureEvent;
import app.core.FrameAnalysis;
import app.core.ImageAnalysisConfigProvider;
import app.core.ImageAnalysisDefaults;
import app.core.ImageFrame;
import app.core.MultiEventHandler;
import app.core.PendingCapture;
import app.core.RotationInfo;
import app.core.TrackedImageReader;

import completion.FutureCompleter;
import descriptor.FieldDescriptor;
import eventstore.EventStore;
import options.TargetOptions;
import pelvovio.PelvoVioActivityServiceStub;
import result.Failure;
import result.Lazy;
import result.Pair;
import result.Result;
import result.Triple;
import textlayout.TextLayoutParams;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

public final class Examples {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void camera() throws Exception {
            Q_2 config = (Q_2) new ImageAnalysisConfigProvider(0).a();
            System.out.println("DEFAULT_CONFIG size " + ImageAnalysisDefaults.DEFAULT_CONFIG.a(K_2.v)
                    + ", capture type " + ImageAnalysisDefaults.DEFAULT_CONFIG.a(m0_2.J)
                    + ", target " + ImageAnalysisDefaults.DEFAULT_CONFIG.a(TargetOptions.targetClass)
                    + " named " + ImageAnalysisDefaults.DEFAULT_CONFIG.a(TargetOptions.targetName));
            System.out.println("mode 0 b(): " + new ImageAnalysisConfigProvider(0).b().getClass().getSimpleName()
                    + ", mode 1 b(): " + new ImageAnalysisConfigProvider(1).b().getClass().getSimpleName());
            try {
                new ImageAnalysisConfigProvider(config, 1);
            } catch (IllegalArgumentException e) {
                System.out.println("mode 1 on a FrameAnalysis bundle: " + e.getMessage());
            }

            TrackedImageReader tracked = new TrackedImageReader();
            new MultiEventHandler(1, tracked).a(new M_2(new ImageFrame(1)));
            new MultiEventHandler(1, tracked).a(new M_2());
            System.out.println("kind 1: " + tracked.imageCount + " callbacks, frames " + tracked.images);
            ImageFrame stray = new ImageFrame(2);
            new MultiEventHandler(3, new capture.ImageCaptureNode()).a(new M_2(stray));
            new MultiEventHandler(3, new capture.ImageCaptureNode()).a(new M_2());
            System.out.println("kind 3: " + stray);
            camera2impl.ZeroShutterLagControl control = new camera2impl.ZeroShutterLagControl(2);
            ImageFrame oldest = new ImageFrame(3);
            for (ImageFrame frame : new ImageFrame[]{oldest, new ImageFrame(4), new ImageFrame(5)}) {
                new MultiEventHandler(0, control).a(new M_2(frame));
            }
            new MultiEventHandler(0, control).a(new M_2());
            System.out.println("default kind: buffer " + control.imageBuffer.frames + ", oldest " + oldest);

            FutureCompleter source = new FutureCompleter();
            FutureCompleter linked = new FutureCompleter();
            System.out.println(new MultiEventHandler(4, source.future).completeFuture(linked));
            source.set("frame");
            System.out.println("kind 4 passed on: " + linked.future.get());
            FutureCompleter session = new FutureCompleter();
            System.out.println(new MultiEventHandler(20, new camera2impl.CaptureSession(Runnable::run)).completeFuture(session)
                    + " done: " + session.future.isDone());
            surface.SettableResult settable = new surface.SettableResult();
            System.out.println(new MultiEventHandler(6, settable).completeFuture(new FutureCompleter()).toString().startsWith("SettableFuture")
                    + " " + new MultiEventHandler(7, new surface.OutputSurface()).completeFuture(new FutureCompleter())
                    + " " + new MultiEventHandler(0, new requestwait.RepeatingRequestWaiter()).completeFuture(new FutureCompleter()).toString().startsWith("WaitForRepeatingRequestStart"));
            System.out.println("apply gives the pending future: " + (new MultiEventHandler(0, new PendingCapture(source.future)).apply(null) == source.future));
            new MultiEventHandler(0, (app.core.Callback) event -> System.out.println("dispatched request " + event.requestId))
                    .dispatchResult(new CaptureEvent(9));

            Map<surface.OutputSpec, surface.SurfaceEdge> edges = new LinkedHashMap<>();
            surface.SurfaceEdge mirrored = new surface.SurfaceEdge();
            surface.SurfaceEdge plain = new surface.SurfaceEdge();
            edges.put(new surface.OutputSpec(0, true), mirrored);
            edges.put(new surface.OutputSpec(0, false), plain);
            new MultiEventHandler(0, edges).updateRotation(new RotationInfo(90));
            System.out.println("rotation 90: mirrored " + mirrored.rotationDegrees + ", plain " + plain.rotationDegrees);
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            Shadows.shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
            System.out.println("sensor orientation: " + new MultiEventHandler(0, new camera2compat.CharacteristicsCompat(characteristics))
                    .getCharacteristic(CameraCharacteristics.SENSOR_ORIENTATION));
        }

        @Test
        public void store() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            EventStore store = new EventStore(context, "example.db", () -> 100000L, new EventStore.Config(30000L));
            SQLiteDatabase db = store.getDatabase();
            db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0), (2, 'fll', 1)");
            long[][] events = {{1, 10000}, {1, 80000}, {2, 20000}, {2, 90000}};
            for (long[] event : events) {
                ContentValues values = new ContentValues();
                values.put("context_id", event[0]);
                values.put("transport_name", event[0] == 1 ? "cct" : "fll");
                values.put("timestamp_ms", event[1]);
                db.insert("events", null, values);
            }
            store.recordDropped(3, metrics.DropReason.REASON_UNKNOWN, "cct");
            System.out.println("kind 15: " + new MultiEventHandler(15, store).runDatabaseTask());
            System.out.println("kind 16 deleted " + new MultiEventHandler(16, store).runDatabaseTask()
                    + ", now " + new MultiEventHandler(15, store).runDatabaseTask());
            new MultiEventHandler(17, new scheduling.MetricsUploader(store)).runDatabaseTask();
            System.out.println("kind 17: " + new MultiEventHandler(15, store).runDatabaseTask() + ", uploaded at "
                    + android.database.DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
            new MultiEventHandler(0, new scheduling.WorkInitializer(store, new scheduling.UploadScheduler(context))).runDatabaseTask();
            for (android.app.job.JobInfo job : context.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs()) {
                System.out.println("scheduled job " + job.getId() + " for " + job.getExtras().getString("backendName"));
            }

            MultiEventHandler reply = new MultiEventHandler(0, new MultiEventHandler(0,
                    new bridge.KeyResponder(handled -> System.out.println("key handled: " + handled))));
            reply.onKeyEventHandled(new JSONObject("{\"handled\":true}"));
            reply.onKeyEventHandled(new JSONObject("{\"other\":1}"));
            reply.onKeyEventHandled(null);
            scanimpl.CodeScannerImpl scanner = new scanimpl.CodeScannerImpl();
            new MultiEventHandler(0, scanner).closeScanner(new asyncwork.TaskResult("done", null));
            System.out.println("scanner closed: " + scanner.worker.isShutdown());
            View view = new TextView(context);
            System.out.println("matches none: " + new MultiEventHandler(0, new Class[0]).matches(view)
                    + ", matches TextView: " + new MultiEventHandler(0, new Class[]{TextView.class}).matches(view));
        }

        @Test
        public void library() {
            int[] runs = {0};
            Lazy lazy = new Lazy(() -> "computed " + ++runs[0]);
            System.out.println(lazy.getValue() + ", " + lazy.getValue() + " (" + runs[0] + " run)");
            System.out.println("Pair equal: " + new Pair<>("a", 1).equals(new Pair<>("a", 1))
                    + " hash " + new Pair<>("a", 1).hashCode());
            Surface surface = null;
            System.out.println("Triple equal: " + new Triple(surface, "b", 2).equals(new Triple(surface, "b", 2))
                    + " hash " + new Triple(surface, "b", 2).hashCode());
            System.out.println("exceptionOrNull: " + Result.exceptionOrNull(new Failure(new IllegalStateException("failed")))
                    + ", " + Result.exceptionOrNull("plain value"));
            System.out.println("forName equal: " + FieldDescriptor.forName("id").equals(FieldDescriptor.forName("id"))
                    + ", property " + FieldDescriptor.forName("id").getProperty(Deprecated.class)
                    + ", builder for " + FieldDescriptor.builderFor("id").name);
            TextPaint paint = new TextPaint();
            TextLayoutParams built = new TextLayoutParams(paint, TextDirectionHeuristics.LTR, Layout.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE);
            TextLayoutParams read = new TextLayoutParams(new PrecomputedText.Params.Builder(paint)
                    .setTextDirection(TextDirectionHeuristics.LTR).setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE).build());
            System.out.println("TextLayoutParams equal both ways: " + built.equals(read) + " " + read);
            PelvoVioActivityServiceStub stub = new PelvoVioActivityServiceStub();
            System.out.println("service stub: version " + stub.getVersion() + ", extras " + stub.getExtras() + ", binder " + stub.asBinder());

            lorralio.ConnectionManager manager = new lorralio.ConnectionManager(new lorralio.ConnectionAttempt().incRefnum());
            lorralio.Lorralio.setRemoteId(42);
            System.out.println("remote mode with an id: " + lorralio.Lorralio.getRemoteModeConnectStatus());
            manager.start();
            System.out.println("remote mode started: " + lorralio.Lorralio.getRemoteModeConnectStatus());
            manager.stop();
            System.out.println("remote mode stopped: " + lorralio.Lorralio.getRemoteModeConnectStatus());
        }
    }
}
