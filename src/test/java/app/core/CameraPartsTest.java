/*
 * Checks camera helpers by wrapping a target in MultiEventHandler and asserting what each call
 * leaves behind in that target. The target's type as well as the kind number picks the behaviour:
 * kind 0 is paired with a frame buffer, a request waiter, a pending capture, a callback, a
 * rotation map and a characteristics wrapper, and each one reacts differently. The tests cover
 * default image analysis options and provider modes, frames being taken or closed, completers
 * being chained or stored, and rotation and characteristic lookups.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.o0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import completion.FutureCompleter;
import options.TargetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.Shadows;

/**
 * Robolectric supplies working android.util.Size and a shadow for CameraCharacteristics, both of
 * which the assertions below need.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPartsTest {
    @Test
    public void defaultConfigAndProviderModes() {
        H_2 config = ImageAnalysisDefaults.DEFAULT_CONFIG;
        // The defaults are expected to hold a 640x480 size and the IMAGE_ANALYSIS value.
        assertEquals(new Size(640, 480), config.a(K_2.v));
        assertEquals(o0_2.IMAGE_ANALYSIS, config.a(m0_2.J));
        assertEquals(FrameAnalysis.class, config.a(TargetOptions.targetClass));
        // Only the prefix is checked, so whatever follows the dash is left open.
        assertTrue(((String) config.a(TargetOptions.targetName)).startsWith("app.core.FrameAnalysis-"));
        // An option the config does not hold is expected to throw, not to return null.
        assertThrows(IllegalArgumentException.class, () -> config.a("no.such.option"));

        ImageAnalysisConfigProvider preview = new ImageAnalysisConfigProvider(1);
        assertEquals(PreviewStream.class, preview.a().a(TargetOptions.targetClass));
        // The mode 1 config is expected to hold 2 under this option.
        assertEquals(2, preview.a().a(K_2.t));
        assertTrue(preview.b() instanceof V_2);
        // Different modes are expected to hand back different config types from b().
        assertTrue(new ImageAnalysisConfigProvider(5).b() instanceof H_2);

        Q_2 named = Q_2.i();
        named.m(TargetOptions.targetName, "mine");
        // A name already present in the given options is expected to survive and not be replaced
        // by a generated one.
        assertEquals("mine", new ImageAnalysisConfigProvider(named, 1).a().a(TargetOptions.targetName));
        Q_2 analysis = Q_2.i();
        analysis.m(TargetOptions.targetClass, FrameAnalysis.class);
        // Mode 1 targets PreviewStream, so options that already name FrameAnalysis are expected to
        // be rejected.
        assertThrows(IllegalArgumentException.class, () -> new ImageAnalysisConfigProvider(analysis, 1));
    }

    @Test
    public void readerCallbacksTakeOrCloseFrames() {
        TrackedImageReader tracked = new TrackedImageReader();
        ImageFrame first = new ImageFrame(1);
        // With kind 1, both the counter and the kept list are expected to change, and readImages
        // by itself only touches the list.
        new MultiEventHandler(1, tracked).a(new M_2(first));
        assertEquals(1, tracked.imageCount);
        assertEquals(List.of(first), tracked.images);

        ImageFrame stray = new ImageFrame(2);
        MultiEventHandler discard = new MultiEventHandler(3, new capture.ImageCaptureNode());
        // With kind 3 the frame is expected to be closed and dropped instead of kept.
        discard.a(new M_2(stray));
        assertTrue(stray.closed);
        // A reader with no frame must pass quietly; acquireLatestImage gives null in that case.
        discard.a(new M_2());

        // After three frames are fed to a control built with 2, the oldest, frames[0], is expected
        // to be closed and evicted, and the newest two stay in order.
        camera2impl.ZeroShutterLagControl control = new camera2impl.ZeroShutterLagControl(2);
        MultiEventHandler buffer = new MultiEventHandler(0, control);
        ImageFrame[] frames = {new ImageFrame(3), new ImageFrame(4), new ImageFrame(5)};
        for (ImageFrame frame : frames) {
            buffer.a(new M_2(frame));
        }
        buffer.a(new M_2());
        M_2 closed = new M_2(new ImageFrame(6));
        closed.close();
        // Neither the empty reader nor the closed one is expected to add anything, so the buffer
        // still holds frames[1] and frames[2].
        buffer.a(closed);
        assertTrue(frames[0].closed);
        assertEquals(List.of(frames[1], frames[2]), new ArrayList<>(control.imageBuffer.frames));
    }

    @Test
    public void completersAreLinkedOrKept() throws Exception {
        FutureCompleter source = new FutureCompleter();
        FutureCompleter linked = new FutureCompleter();
        // Kind 4 links the source future to the given completer, so a value set later on the
        // source reaches linked.
        new MultiEventHandler(4, source.future).completeFuture(linked);
        source.set("frame");
        assertEquals("frame", linked.future.get());
        FutureCompleter failing = new FutureCompleter();
        FutureCompleter failed = new FutureCompleter();
        new MultiEventHandler(4, failing.future).completeFuture(failed);
        failing.setException(new IllegalStateException("gone"));
        // A failure set on the source arrives as ExecutionException when the linked future is
        // read.
        assertThrows(ExecutionException.class, () -> failed.future.get());

        FutureCompleter updated = new FutureCompleter();
        // Runnable::run runs the session's work on the calling thread, so the completer is done by
        // the time the next line checks it.
        new MultiEventHandler(20, new camera2impl.CaptureSession(Runnable::run)).completeFuture(updated);
        assertTrue(updated.future.isDone());
        assertNull(updated.future.get());

        surface.SettableResult settable = new surface.SettableResult();
        surface.OutputSurface output = new surface.OutputSurface();
        requestwait.RepeatingRequestWaiter waiter = new requestwait.RepeatingRequestWaiter();
        FutureCompleter kept = new FutureCompleter();
        // These three targets only store the completer they are given, so kept must still be
        // pending afterwards.
        new MultiEventHandler(6, settable).completeFuture(kept);
        new MultiEventHandler(7, output).completeFuture(kept);
        new MultiEventHandler(0, waiter).completeFuture(kept);
        assertSame(kept, settable.completer);
        assertSame(kept, output.closeCompleter);
        assertSame(kept, waiter.completer);
        assertFalse(kept.future.isDone());

        // The pending capture's own future object is expected back from apply.
        assertSame(source.future, new MultiEventHandler(0, new PendingCapture(source.future)).apply(null));
        List<CaptureEvent> events = new ArrayList<>();
        CaptureEvent event = new CaptureEvent(9);
        new MultiEventHandler(0, (Callback) events::add).dispatchResult(event);
        assertEquals(List.of(event), events);
    }

    @Test
    public void rotationAndCharacteristics() {
        Map<surface.OutputSpec, surface.SurfaceEdge> edges = new LinkedHashMap<>();
        surface.SurfaceEdge mirrored = new surface.SurfaceEdge();
        surface.SurfaceEdge plain = new surface.SurfaceEdge();
        edges.put(new surface.OutputSpec(0, true), mirrored);
        edges.put(new surface.OutputSpec(180, false), plain);
        // Both edges are expected to end at 270 even though one spec is 0 and mirrored and the
        // other is 180 and not.
        new MultiEventHandler(0, edges).updateRotation(new RotationInfo(90));
        assertEquals(270, mirrored.rotationDegrees);
        assertEquals(270, plain.rotationDegrees);

        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // The value read through the compat wrapper must match the 90 set on the shadow.
        Object value = new MultiEventHandler(0, new camera2compat.CharacteristicsCompat(characteristics))
                .getCharacteristic(CameraCharacteristics.SENSOR_ORIENTATION);
        assertEquals(90, value);
    }
}
