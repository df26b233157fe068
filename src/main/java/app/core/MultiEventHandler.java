/*
 * Routes many unrelated callback interfaces through one object: the constructor stores an integer
 * kind and a target, and each interface method casts target to the type it expects. Methods that
 * serve several uses (the reader callback, the future completer and the database task) switch on
 * kind to pick a branch. The method-channel handler, media-player listener, view predicate and the
 * other single-use methods each assume one fixed target type. Both fields are final, so an
 * instance keeps its branch for life, and a target of the wrong type fails with ClassCastException
 * only when the method runs.
 */
package app.core;

import kotlin.ExceptionsKt;

import metrics.ClientStatsBuilder;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.MethodCall;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.vlc.player.FilePlayUrlJob;
import app.vlc.player.MetadataImageUrlJob;
import app.vlc.player.NotifyTrackInfoTask;
import app.vlc.player.RequestJob;
import app.vlc.player.StartServerJob;
import app.vlc.player.VlcVideoView;

import lorralio.Lorralio;

import cn.com.garnovel.app.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import checks.Checks;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Shared callback object; {@code kind} selects which behaviour a method runs.
 */
public final class MultiEventHandler implements Callback, androidx.camera.core.impl.L_2, asyncwork.CompletionListener, completion.FutureResolver, futureutil.AsyncTransform, MethodCallHandler, MediaPlayer.EventListener, messaging.MessageReply, viewtools.ViewPredicate, guard.GuardedTask, eventstore.ResultFunction {
    /**
     * Chooses the branch in the switch-based methods: 1 and 3 for the reader callback, 4, 6, 7 and
     * 20 for completers, and 15, 16 and 17 for database tasks. Any other value falls to that
     * method's default branch; runDatabaseTask builds a kind-19 instance only for its applyTo
     * cursor function.
     */
    public final int kind;
    /**
     * Object the selected behaviour acts on; its required type depends on the method and kind, and
     * it is cast without any check.
     */
    public final Object target;

    public MultiEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 increments imageCount while holding trackedReader.lock, then reads the images outside
     * the lock. Kind 3 closes any image it manages to acquire, with a warning, so it is not left
     * held. Any other kind enqueues a non-null latest image into the zero-shutter-lag buffer and
     * ignores a null one.
     */
    @Override
    public void a(androidx.camera.core.impl.M_2 reader) {
        switch (this.kind) {
            case 1:
                TrackedImageReader trackedReader = (TrackedImageReader) this.target;
                synchronized (trackedReader.lock) {
                    trackedReader.imageCount++;
                }
                trackedReader.readImages(reader);
                return;
            case 3:
                ((capture.ImageCaptureNode) this.target).getClass();
                try {
                    ImageFrame frame = reader.acquireLatestImage();
                    if (frame != null) {
                        helpers.ThreadChecks.checkMainThread();
                        camerautil.CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + frame);
                        frame.close();
                    } else {
                        new CaptureFailure("Failed to acquire latest image", null);
                        helpers.ThreadChecks.checkMainThread();
                    }
                    return;
                } catch (IllegalStateException e5) {
                    new CaptureFailure("Failed to acquire latest image", e5);
                    helpers.ThreadChecks.checkMainThread();
                    return;
                }
            default:
                camera2impl.ZeroShutterLagControl control = (camera2impl.ZeroShutterLagControl) this.target;
                control.getClass();
                // An IllegalStateException here is logged and swallowed, leaving the buffer
                // unchanged.
                try {
                    ImageFrame frame = reader.acquireLatestImage();
                    if (frame != null) {
                        control.imageBuffer.enqueue(frame);
                    }
                    return;
                } catch (IllegalStateException e) {
                    camerautil.CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    return;
                }
        }
    }

    /**
     * The input is only cast to Void, so it must be null; the result is the future held by the
     * PendingCapture target.
     */
    @Override
    public futures.ListenableResult apply(Object obj) {
        Void unused = (Void) obj;
        PendingCapture pendingCapture = (PendingCapture) this.target;
        return pendingCapture.future;
    }

    /**
     * Passes the event unchanged to the target, which must itself be a Callback.
     */
    @Override
    public void dispatchResult(CaptureEvent event) {
        ((Callback) this.target).dispatchResult(event);
    }

    /**
     * True once any class in the target array accepts the view through isInstance, stopping at the
     * first match. An empty array matches nothing, and so does a null view, because
     * isInstance(null) is false.
     */
    @Override
    public boolean matches(View view) {
        Class[] viewTypes;
        viewTypes = (Class[]) this.target;
        for (Class viewType : viewTypes) {
            if (viewType.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each kind returns a label string. Kind 4 calls propagate with false and a direct executor to
     * link the target future to the completer. Kind 20 posts an IndexedRunnable of kind 20,
     * carrying the completer, to the session's executor. Kinds 6, 7 and the default only store the
     * completer on the target, where that object can complete it later.
     */
    @Override
    public Object completeFuture(completion.FutureCompleter completer) {
        switch (this.kind) {
            case 4:
                camerautil.TaskExecutor executor = helpers.ExecutorSource.direct();
                futures.ListenableResult future = (futures.ListenableResult) this.target;
                futureutil.FutureUtils.propagate(false, future, completer, executor);
                return "nonCancellationPropagating[" + future + "]";
            case 6:
                surface.SettableResult settableResult = (surface.SettableResult) this.target;
                settableResult.completer = completer;
                return "SettableFuture hashCode: " + settableResult.hashCode();
            case 7:
                surface.OutputSurface outputSurface = (surface.OutputSurface) this.target;
                outputSurface.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 20:
                camera2impl.CaptureSession session = (camera2impl.CaptureSession) this.target;
                session.getClass();
                session.executor.execute(new runnables.IndexedRunnable(session, 20, completer));
                return "updateSessionConfigAsync";
            default:
                requestwait.RepeatingRequestWaiter waiter = (requestwait.RepeatingRequestWaiter) this.target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
        }
    }

    /**
     * Each kind except the default opens its own transaction and marks it successful only after
     * every statement has run. Calling endTransaction in finally rolls the work back if an
     * exception escapes first. The default branch relies on runInTransaction instead.
     */
    @Override
    public Object runDatabaseTask() {
        SQLiteDatabase database;
        int deleted;
        switch (this.kind) {
            case 15:
                eventstore.EventStore metricsStore = (eventstore.EventStore) ((eventstore.MetricsSource) this.target);
                metricsStore.getClass();
                int defaultCount = metrics.ClientStats.defaultCount;
                ClientStatsBuilder statsBuilder = new ClientStatsBuilder(10);
                HashMap map = new HashMap();
                database = metricsStore.getDatabase();
                database.beginTransaction();
                metrics.ClientStats clientStats;
                try {
                    // Rows of log_event_dropped go to a MultiFunction of kind 4 together with the
                    // empty map and builder, and its return value becomes the ClientStats result.
                    clientStats = (metrics.ClientStats) eventstore.EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new surface.MultiFunction(metricsStore, map, statsBuilder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientStats;
            case 16:
                eventstore.EventStore cleanupStore = (eventstore.EventStore) ((eventstore.CleanupTarget) this.target);
                // Old events are those stamped before now minus the configured clean-up age; for
                // example, now 100000 ms with age 30000 ms gives a cutoff of 70000.
                long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.eventCleanUpAge;
                database = cleanupStore.getDatabase();
                database.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Before deleting, the old events are counted per transport_name and each row
                    // goes to a kind-19 handler, whose applyTo records it as dropped for
                    // MESSAGE_TOO_OLD. The count and the delete share one cutoff argument inside
                    // one transaction, so the recorded totals cover the deleted rows.
                    eventstore.EventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new MultiEventHandler(19, (Object) cleanupStore));
                    deleted = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    database.endTransaction();
                }
            case 17:
                eventstore.EventStore uploadStore = (eventstore.EventStore) ((scheduling.MetricsUploader) this.target).eventStore;
                database = uploadStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                // Delivery contexts come from runInTransaction with an IndexedFunction of kind 2,
                // and each one is passed to the scheduler with the arguments 1 and false.
                scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) this.target;
                for (transport.DeliveryContext context : (Iterable<transport.DeliveryContext>) ((eventstore.EventStore) initializer.store).runInTransaction(new options.IndexedFunction(2))) {
                    initializer.scheduler.schedule(context, 1, false);
                }
                return null;
        }
    }

    /**
     * The target is another MultiEventHandler whose own target is the KeyResponder that receives
     * the answer. A null reply, or a reply whose handled field is missing or not boolean, logs
     * nothing or an error and answers false.
     */
    @Override
    public void onKeyEventHandled(Object obj) {
        boolean handled = false;
        if (obj != null) {
            try {
                JSONObject json = (JSONObject) obj;
                handled = json.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                handled = false;
            }
        }
        ((bridge.KeyResponder) ((MultiEventHandler) this.target).target).respond(handled);
    }

    /**
     * Closes the target scanner whatever the task result was, once checkParameter has been called
     * on both values.
     */
    @Override
    public void closeScanner(asyncwork.TaskResult failure) {
        scanning.CodeScanner scanner = (scanning.CodeScanner) this.target;
        Checks.checkParameter(scanner, "$barcodeScanner");
        Checks.checkParameter(failure, "it");
        ((scanimpl.CodeScannerImpl) scanner).close();
    }

    /**
     * Reads one camera characteristic through the compat wrapper held as target.
     */
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((camera2compat.CharacteristicsCompat) this.target).get(key);
    }

    /**
     * Each edge gets the display rotation minus its output's rotation, negated when the output is
     * mirrored, and then normalised into 0 to 359. Example: 90 minus 0 gives 90; when mirrored
     * that becomes -90, and ((-90 % 360) + 360) % 360 gives 270.
     */
    public void updateRotation(RotationInfo rotation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            int angle = rotation.degrees - ((surface.OutputSpec) entry.getKey()).rotationDegrees;
            if (((surface.OutputSpec) entry.getKey()).mirrored) {
                angle = -angle;
            }
            RectF rectF = geometry.TransformUtils.NORMALIZED_RECT;
            ((surface.SurfaceEdge) entry.getValue()).setRotation(((angle % 360) + 360) % 360, -1);
        }
    }

    /**
     * Unknown method names and a null name reach notImplemented. Any exception thrown
     * synchronously while a call is handled is reported as UNEXPECTED_ERROR with its message and
     * details.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = (MainActivity) this.target;
        Checks.checkParameter(mainActivity, "this$0");
        Checks.checkParameter(call, "call");
        try {
            String str = call.method;
            if (str != null) {
                // The switch compares String hash codes first. The equals check in each case
                // rejects a different name that shares the hash, so such a name falls through to
                // notImplemented.
                switch (str.hashCode()) {
                    case -1940951970:
                        if (str.equals("networkInit")) {
                            Lorralio.networkInit();
                            result.success("Network permissions requested");
                            return;
                        }
                        break;
                    case -1879994811:
                        if (str.equals("startServer")) {
                            byte[] reqData = (byte[]) call.argument("reqData");
                            // Byte-payload methods reject a null argument at once. Otherwise they
                            // launch a job on the IO dispatcher that holds the result, and this
                            // method returns without answering.
                            if (reqData == null) {
                                result.error("INVALID_ARGUMENT", "Request data is null", null);
                                return;
                            } else {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartServerJob(result, null, reqData));
                                return;
                            }
                        }
                        break;
                    case -1775209070:
                        if (str.equals("restartApp")) {
                            try {
                                // Starts a restart task for this activity's component, then posts
                                // a kind-9 DelayedAction to the decor view 300 ms later. Success
                                // is sent right away, before that delayed action runs.
                                Intent intentMakeRestartActivityTask = Intent.makeRestartActivityTask(mainActivity.getComponentName());
                                intentMakeRestartActivityTask.addFlags(65536);
                                mainActivity.startActivity(intentMakeRestartActivityTask);
                                mainActivity.getWindow().getDecorView().postDelayed(new DelayedAction(9, mainActivity), 300L);
                                result.success(null);
                                return;
                            } catch (Exception e) {
                                result.error("RESTART_FAILED", e.getMessage(), null);
                                return;
                            }
                        }
                        break;
                    case -1766953251:
                        if (str.equals("getImageCache")) {
                            mainActivity.fetchImage(call, result);
                            return;
                        }
                        break;
                    case -1561573329:
                        if (str.equals("getTotalMemory")) {
                            mainActivity.getMemoryInfo(result);
                            return;
                        }
                        break;
                    case -1422665539:
                        if (str.equals("getRemoteModeConnectStatus")) {
                            result.success(Lorralio.getRemoteModeConnectStatus());
                            return;
                        }
                        break;
                    case -1362912795:
                        if (str.equals("stopServer")) {
                            Lorralio.stopServer();
                            result.success("Server stopped");
                            return;
                        }
                        break;
                    case -1312147814:
                        if (str.equals("cloudRequest")) {
                            mainActivity.handleRequest(call, result);
                            return;
                        }
                        break;
                    case -350376366:
                        if (str.equals("resetApp")) {
                            Lorralio.resetApp();
                            result.success("App reset successful");
                            return;
                        }
                        break;
                    case 161163640:
                        if (str.equals("getImageURLFromMetadataImage")) {
                            byte[] imageData = (byte[]) call.argument("reqData");
                            if (imageData == null) {
                                result.error("INVALID_ARGUMENT", "Request data is null", null);
                                return;
                            } else {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MetadataImageUrlJob(result, null, imageData));
                                return;
                            }
                        }
                        break;
                    case 764905289:
                        if (str.equals("getFilePlayURL")) {
                            byte[] fileData = (byte[]) call.argument("file");
                            if (fileData == null) {
                                result.error("GET_FILE", "Request data is null", null);
                                return;
                            } else {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilePlayUrlJob(result, null, fileData));
                                return;
                            }
                        }
                        break;
                    case 971005237:
                        if (str.equals("isRunning")) {
                            result.success(Lorralio.isRunning());
                            return;
                        }
                        break;
                    case 1095692943:
                        if (str.equals("request")) {
                            byte[] requestData = (byte[]) call.argument("reqData");
                            if (requestData == null) {
                                result.error("INVALID_ARGUMENT", "Request data is null", null);
                                return;
                            } else {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RequestJob(result, null, requestData));
                                return;
                            }
                        }
                        break;
                    case 1186364269:
                        if (str.equals("getAppVersion")) {
                            mainActivity.getVersionInfo(result);
                            return;
                        }
                        break;
                    case 1476437635:
                        if (str.equals("setRemoteId")) {
                            // The id can arrive as any Number and is narrowed with intValue, so
                            // fractions are dropped and out-of-range long values wrap.
                            Number number = (Number) call.argument("id");
                            if (number == null) {
                                result.error("MISSING_PARAMETER", "Parameter 'id' is missing or invalid", null);
                                return;
                            }
                            try {
                                Lorralio.setRemoteId(number.intValue());
                                result.success(Unit.INSTANCE);
                                return;
                            } catch (Exception e2) {
                                result.error("SET_REMOTE_ID_FAILED", e2.getMessage(), ExceptionsKt.stackTraceToString(e2));
                                return;
                            }
                        }
                        break;
                    case 1855490562:
                        if (str.equals("getHttpServerPort")) {
                            result.success(Lorralio.getHTTPServerPort());
                            return;
                        }
                        break;
                }
            }
            result.notImplemented();
        } catch (Exception e4) {
            result.error("UNEXPECTED_ERROR", e4.getMessage(), ExceptionsKt.stackTraceToString(e4));
        }
    }

    /**
     * Three event types are handled and all others are ignored. Type 260, logged as playing, posts
     * NotifyTrackInfoTask mode 1 to the main looper after 1000 ms. Type 276, logged as an added
     * stream, posts mode 0 after 500 ms. Type 274 sets the VLC output window to the surface view's
     * current size, but only while views are attached; an unassigned surfaceView goes to
     * throwUninitialized.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        VlcVideoView vlcVideoView = (VlcVideoView) this.target;
        Checks.checkParameter(vlcVideoView, "this$0");
        int type = event.type;
        if (type != 260) {
            if (type == 274) {
                IVLCVout vlcout = vlcVideoView.mediaPlayer.getVLCVout();
                Checks.checkValue(vlcout, "getVLCVout(...)");
                if (vlcout.areViewsAttached()) {
                    View view = vlcVideoView.surfaceView;
                    if (view != null) {
                        int width = view.getWidth();
                        View view2 = vlcVideoView.surfaceView;
                        if (view2 == null) {
                            Checks.throwUninitialized("surfaceView");
                            throw null;
                        }
                        vlcout.setWindowSize(width, view2.getHeight());
                        return;
                    }
                    Checks.throwUninitialized("surfaceView");
                    throw null;
                }
                return;
            }
            if (type != 276) {
                return;
            }
            System.out.println((Object) "VLC Debug: Elementary Stream added, track count may have changed");
            new Handler(Looper.getMainLooper()).postDelayed(new NotifyTrackInfoTask(vlcVideoView, 0), 500L);
            return;
        }
        System.out.println((Object) "VLC Debug: Playing event, checking for track info");
        new Handler(Looper.getMainLooper()).postDelayed(new NotifyTrackInfoTask(vlcVideoView, 1), 1000L);
    }

    /**
     * Cursor function for the clean-up branch. Each row's column 0 is the count and column 1 the
     * transport name, matching the COUNT(*), transport_name query, and both are recorded as
     * dropped for MESSAGE_TOO_OLD. It returns null and does not close the cursor itself.
     */
    @Override
    public Object applyTo(Object obj) {
        Cursor cursor = (Cursor) obj;
        eventstore.EventStore store = (eventstore.EventStore) this.target;
        store.getClass();
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(count, metrics.DropReason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
}
