/*
 * Stand-in for the Go library behind lorralio.Lorralio (not served here), a Robolectric shadow of
 * the native methods the app calls; robolectric.properties registers it for the start and the
 * tests. It does the work on this machine:
 * - startServer takes a JSON config {"port": N, "root": "folder"} (port 0 picks a free one) and
 *   serves on 127.0.0.1: GET sends the file under root at that path, POST echoes its body.
 * - request(bytes) GETs the path in its bytes (each part URL-encoded) from that server: the file's
 *   bytes, null when empty.
 * - getFilePlayURL and getImageURLFromMetadataImage give the server's URL of the file whose path
 *   (under root) is in their bytes; a missing file throws.
 * - cloudRequest(route, data) POSTs data to {lorralio.cloud}/route/{route}, the system property
 *   lorralio.cloud naming the cloud address (the stand-in server answers it).
 * - getImageCache(url, size) downloads url once into the folder lorralio.cache (default
 *   java.io.tmpdir/lorralio-cache), one file for each url and size, and gives the file's path. A
 *   body that javax.imageio can't read as an image throws; an image wider than a size above 0 is
 *   stored scaled down to that width (as PNG, aspect ratio kept), any other as it came.
 * - setRemoteId, ConnectionManager start/stop: getRemoteModeConnectStatus is 0 with no remote id,
 *   1 with an id, 2 with an id and a started connection. resetApp clears that and stops the server.
 */
package lorralio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Lorralio.class)
public class ShadowLorralio {
    private static HttpServer server;
    private static File root;
    private static byte[] config;
    private static int remoteId;
    private static boolean connected;
    /** Whether networkInit has run. */
    public static boolean networkReady;

    @Implementation
    protected static void _init() {
    }

    @Implementation
    protected static synchronized void startServer(byte[] configBytes) throws Exception {
        if (server != null) {
            throw new IllegalStateException("Server is already running on port " + server.getAddress().getPort());
        }
        JSONObject json = new JSONObject(new String(configBytes, StandardCharsets.UTF_8));
        File folder = new File(json.getString("root")).getCanonicalFile();
        if (!folder.isDirectory()) {
            throw new FileNotFoundException("Root folder not found: " + folder);
        }
        HttpServer started = HttpServer.create(new InetSocketAddress("127.0.0.1", json.optInt("port", 0)), 0);
        started.createContext("/", ShadowLorralio::serve);
        started.start();
        server = started;
        root = folder;
        config = configBytes;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = readAll(exchange.getRequestBody());
        } else {
            File file = fileUnderRoot(exchange.getRequestURI().getPath());
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = ("Not found: " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static File fileUnderRoot(String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath())) {
            throw new FileNotFoundException("Outside the server's root: " + path);
        }
        return file;
    }

    @Implementation
    protected static synchronized boolean isRunning() {
        return server != null;
    }

    @Implementation
    protected static synchronized long getHTTPServerPort() {
        return server == null ? 0 : server.getAddress().getPort();
    }

    @Implementation
    protected static synchronized void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Implementation
    protected static synchronized void httpServerRestart() throws Exception {
        byte[] last = config;
        stopServer();
        if (last != null) {
            startServer(last);
        }
    }

    private static synchronized String urlOf(byte[] pathBytes) throws IOException {
        if (server == null) {
            throw new IllegalStateException("Server is not running");
        }
        String path = new String(pathBytes, StandardCharsets.UTF_8).replaceFirst("^/+", "");
        if (!fileUnderRoot(path).isFile()) {
            throw new FileNotFoundException("File not found: " + path);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + encoded(path);
    }

    /** The path with each part URL-encoded, each after a '/'. */
    private static String encoded(String path) throws IOException {
        StringBuilder encoded = new StringBuilder();
        for (String part : path.split("/")) {
            encoded.append('/').append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
        }
        return encoded.toString();
    }

    @Implementation
    protected static String getFilePlayURL(byte[] data) throws IOException {
        return urlOf(data);
    }

    @Implementation
    protected static String getImageURLFromMetadataImage(byte[] metadataImage) throws IOException {
        return urlOf(metadataImage);
    }

    @Implementation
    protected static byte[] request(byte[] data) throws IOException {
        String path = new String(data, StandardCharsets.UTF_8).replaceFirst("^/+", "");
        byte[] answer = fetch(new URL("http://127.0.0.1:" + getHTTPServerPort() + encoded(path)), null);
        return answer.length == 0 ? null : answer;
    }

    @Implementation
    protected static byte[] cloudRequest(int route, byte[] data) throws IOException {
        String cloud = System.getProperty("lorralio.cloud");
        if (cloud == null || cloud.isEmpty()) {
            throw new IllegalStateException("No cloud address: set lorralio.cloud");
        }
        return fetch(new URL(cloud.replaceFirst("/+$", "") + "/route/" + route), data);
    }

    @Implementation
    protected static String getImageCache(String url, long size) throws Exception {
        File cache = new File(System.getProperty("lorralio.cache", System.getProperty("java.io.tmpdir") + "/lorralio-cache"));
        StringBuilder name = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        File file = new File(cache, name + "-" + size);
        if (!file.isFile()) {
            byte[] body = fetch(new URL(url), null);
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(body));
            if (image == null) {
                throw new IOException("Not an image: " + url);
            }
            Files.createDirectories(cache.toPath());
            if (size > 0 && image.getWidth() > size) {
                int height = (int) Math.max(1, Math.round((double) image.getHeight() * size / image.getWidth()));
                BufferedImage scaled = new BufferedImage((int) size, height, BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = scaled.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics.drawImage(image, 0, 0, (int) size, height, null);
                graphics.dispose();
                ImageIO.write(scaled, "png", file);
            } else {
                Files.write(file.toPath(), body);
            }
        }
        return file.getPath();
    }

    /** GETs url, or POSTs body to it, and gives the answer; an HTTP error throws. */
    private static byte[] fetch(URL url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    @Implementation
    protected static synchronized void setRemoteId(int id) {
        if (id < 0) {
            throw new IllegalArgumentException("Invalid remote id: " + id);
        }
        remoteId = id;
        if (id == 0) {
            connected = false;
        }
    }

    @Implementation
    protected static synchronized int getRemoteModeConnectStatus() {
        return remoteId == 0 ? 0 : connected ? 2 : 1;
    }

    static synchronized void connect(boolean on) {
        if (on && remoteId == 0) {
            throw new IllegalStateException("No remote id set");
        }
        connected = on;
    }

    @Implementation
    protected static void networkInit() {
        networkReady = true;
    }

    @Implementation
    protected static synchronized void resetApp() {
        stopServer();
        remoteId = 0;
        connected = false;
        config = null;
    }

    @Resetter
    public static void reset() {
        resetApp();
        networkReady = false;
    }
}
