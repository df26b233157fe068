/*
 * Drives the app's main method channel end to end through AppHarness, with the library shadowed
 * and a real local server serving files from a temporary folder. Each test gets a fresh activity
 * and its own cache directory. The tests cover device info, the server's life cycle and requests,
 * cloud and image calls, remote-mode status, reset and restart, and how unknown or badly typed
 * calls are answered.
 */
package cn.com.garnovel.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import lorralio.ConnectionAttempt;
import lorralio.ConnectionManager;
import lorralio.ShadowLorralio;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppHarness app;

    @Before
    public void start() {
        app = new AppHarness();
        // Points the library's cache into the temporary folder, so one test's cached images cannot
        // reach another.
        System.setProperty("lorralio.cache", folder.getRoot() + "/cache");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Port 0 lets the server choose any free port, which is then read back; the cloud property
     * points cloud calls at this same local server.
     */
    private int startServer() throws Exception {
        File site = folder.newFolder("site");
        Files.writeString(new File(site, "a.txt").toPath(), "file A");
        new File(site, "empty.txt").createNewFile();
        String config = "{\"port\": 0, \"root\": \"" + site.getPath() + "\"}";
        AppHarness.Answer answer = app.app("startServer", "reqData", bytes(config));
        assertEquals("Server starting...", answer.value);
        // The port arrives as a Long, so it is narrowed to an int.
        int port = ((Long) app.app("getHttpServerPort").value).intValue();
        System.setProperty("lorralio.cloud", "http://127.0.0.1:" + port);
        return port;
    }

    @Test
    public void versionAndMemoryComeFromTheDevice() {
        Map<?, ?> version = (Map<?, ?>) app.app("getAppVersion").value;
        assertEquals("1.0.0", version.get("version"));
        assertEquals("1", version.get("buildNumber"));
        long installed = new File("target/android/resources.ap_").lastModified();
        // The expected date comes from the modification time of the packaged resources, formatted
        // as yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date(installed)), version.get("lastUpdateDate"));

        long total = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize();
        // Whole GiB, truncated: 16.7 GiB of memory reports as 16.
        assertEquals(total / 1073741824L, app.app("getTotalMemory").value);
    }

    @Test
    public void serverStartsServesAndStops() throws Exception {
        assertEquals("Network permissions requested", app.app("networkInit").value);
        assertTrue(ShadowLorralio.networkReady);
        // A missing reqData is rejected before any server job runs.
        assertEquals("INVALID_ARGUMENT", app.app("startServer").code);
        int port = startServer();
        // A second start with bad config fails, but the first server keeps running, as the next
        // assertion shows.
        assertEquals("SERVER_START_FAILED", app.app("startServer", "reqData", bytes("{}")).code);
        assertEquals(true, app.app("isRunning").value);
        assertTrue(port > 0);

        assertArrayEquals(bytes("file A"), (byte[]) app.app("request", "reqData", bytes("/a.txt")).value);
        // An empty file gives an EMPTY_RESPONSE error and not an empty byte array.
        assertEquals("EMPTY_RESPONSE", app.app("request", "reqData", bytes("/empty.txt")).code);
        assertEquals("REQUEST_FAILED", app.app("request", "reqData", bytes("/none.txt")).code);
        assertEquals("INVALID_ARGUMENT", app.app("request").code);

        String url = (String) app.app("getFilePlayURL", "file", bytes("a.txt")).value;
        // The play URL is fetched over real HTTP and must return the file's bytes.
        try (var in = new URL(url).openStream()) {
            assertArrayEquals(bytes("file A"), in.readAllBytes());
        }
        assertEquals("GET_FILE_FAILED", app.app("getFilePlayURL", "file", bytes("none.mp4")).code);
        // A missing file argument has its own code, different from the GET_FILE_FAILED of a failed
        // lookup.
        assertEquals("GET_FILE", app.app("getFilePlayURL").code);

        assertEquals("Server stopped", app.app("stopServer").value);
        assertEquals(false, app.app("isRunning").value);
    }

    @Test
    public void cloudRequestsAndImages() throws Exception {
        int port = startServer();
        // Route 3 is expected to echo the data back unchanged.
        assertArrayEquals(bytes("ping"), (byte[]) app.app("cloudRequest", "route", 3, "data", bytes("ping")).value);
        assertEquals("INVALID_ROUTE", app.app("cloudRequest", "data", bytes("ping")).code);
        // Each missing argument is reported with its own code.
        assertEquals("INVALID_DATA", app.app("cloudRequest", "route", 3).code);

        // The image is written inside the served folder, so the server can hand it out.
        ImageIO.write(new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), "site/cover.png"));
        String imageUrl = (String) app.app("getImageURLFromMetadataImage", "reqData", bytes("cover.png")).value;
        assertEquals("http://127.0.0.1:" + port + "/cover.png", imageUrl);
        assertEquals("REQUEST_FAILED", app.app("getImageURLFromMetadataImage", "reqData", bytes("none.png")).code);
        BufferedImage cached = ImageIO.read(new File((String) app.app("getImageCache", "imageUrl", imageUrl, "maxWidth", 100).value));
        assertEquals(100, cached.getWidth());
        // Scaling to maxWidth 100 keeps the aspect ratio: 300x150 becomes 100x50.
        assertEquals(50, cached.getHeight());
        assertEquals("MISSING_PARAMETER", app.app("getImageCache").code);
        // Appending a character turns the URL into one with nothing behind it.
        assertEquals("IMAGE_CACHE_FAILED", app.app("getImageCache", "imageUrl", imageUrl + "x").code);
    }

    @Test
    public void remoteModeResetAndRestart() throws Exception {
        startServer();
        assertEquals(0, app.app("getRemoteModeConnectStatus").value);
        assertEquals("MISSING_PARAMETER", app.app("setRemoteId").code);
        assertEquals("success", app.app("setRemoteId", "id", 7).kind);
        // The status goes from 0 to 1 once an id is set, is 2 while a connection manager runs, and
        // drops back to 1 when it stops.
        assertEquals(1, app.app("getRemoteModeConnectStatus").value);

        ConnectionManager manager = new ConnectionManager(new ConnectionAttempt().incRefnum());
        manager.start();
        assertEquals(2, app.app("getRemoteModeConnectStatus").value);
        manager.stop();
        assertEquals(1, app.app("getRemoteModeConnectStatus").value);

        assertEquals("App reset successful", app.app("resetApp").value);
        // Reset clears the remote status to 0 and stops the server.
        assertEquals(0, app.app("getRemoteModeConnectStatus").value);
        assertEquals(false, app.app("isRunning").value);

        AppHarness.Answer restart = app.app("restartApp");
        assertEquals("success", restart.kind);
        assertNull(restart.value);
        // The restart intent must clear the task so the new activity starts alone.
        Intent intent = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The old activity is finished only after a delay, so it is still running right after the
        // answer; idling 300 ms of looper time lets the delayed finish run.
        assertFalse(app.activity.isFinishing());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void unknownAndFailingCalls() {
        // A method the app does not know is answered as notImplemented.
        assertEquals("notImplemented", app.app("rewind").kind);
        // An id given as a string instead of a number ends as UNEXPECTED_ERROR and not as
        // MISSING_PARAMETER.
        assertEquals("UNEXPECTED_ERROR", app.app("setRemoteId", "id", "seven").code);
    }
}
