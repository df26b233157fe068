/*
 * Stand-in for the Flutter engine's side of the app (the engine and Dart are not served here):
 * the start. Under Robolectric it creates the manifest's launcher activity through its
 * lifecycle, then reads calls from the file in args[0] (or stdin with "-"), one a line:
 *   CHANNEL METHOD [JSON arguments]    {"$bytes": "text"} stands for that text's UTF-8 bytes
 *   view TYPE ID [WIDTH HEIGHT]         creates a platform view, laid out at that size
 *   dispose ID                          disposes it
 * Lines that are empty or start with # are skipped. Each call goes through the messenger to the
 * handler the app registered; the main looper idles until the reply comes, then prints it, and
 * what the app sends back on a channel is printed as it arrives.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

public final class FlutterDriver {
    public static void main(String[] args) {
        System.setProperty("flutter.calls", args.length > 0 ? args[0] : "-");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void run() throws Exception {
            prepareDevice();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            FlutterActivity activity = (FlutterActivity) Robolectric.buildActivity(type).setup().get();
            DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
            dart.dartSide = (channel, call) -> System.out.println("<< " + channel + " " + call.method + ": " + show(call.arguments));
            String path = System.getProperty("flutter.calls");
            try (BufferedReader in = new BufferedReader("-".equals(path)
                    ? new InputStreamReader(System.in, StandardCharsets.UTF_8) : new FileReader(path, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        perform(activity, dart, line);
                    }
                }
            }
        }

        private static void perform(FlutterActivity activity, DartExecutor dart, String line) throws Exception {
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("view")) {
                String[] size = words.length > 2 ? words[2].split("\\s+") : new String[0];
                int id = Integer.parseInt(size.length > 0 ? size[0] : "0");
                View view = activity.getFlutterEngine().getPlatformViewsController().getRegistry()
                        .create(activity, words[1], id, new LinkedHashMap<>()).getView();
                if (size.length > 2) {
                    int width = Integer.parseInt(size[1]);
                    int height = Integer.parseInt(size[2]);
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    view.layout(0, 0, width, height);
                }
                System.out.println("view " + words[1] + " " + id + " created");
                idle();
                return;
            }
            if (words[0].equals("dispose")) {
                activity.getFlutterEngine().getPlatformViewsController().getRegistry().dispose(Integer.parseInt(words[1]));
                System.out.println("view " + words[1] + " disposed");
                return;
            }
            Object arguments = words.length > 2 ? toJava(new JSONObject(words[2])) : null;
            Reply reply = new Reply();
            dart.dispatch(words[0], new MethodCall(words[1], arguments), reply);
            long deadline = System.currentTimeMillis() + 15000;
            while (reply.text == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.shadowMainLooper().idle();
                if (reply.text == null) {
                    Thread.sleep(5);
                }
            }
            System.out.println(">> " + words[0] + " " + words[1] + ": " + (reply.text == null ? "no reply" : reply.text));
            idle();
        }

        /**
         * Gives the emulated device this machine's total memory, and the package the install
         * time of its built resources, as a real device's system would report them.
         */
        public static void prepareDevice() {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            memory.totalMem = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize();
            ShadowActivityManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
            manager.setMemoryInfo(memory);
            String name = RuntimeEnvironment.getApplication().getPackageName();
            PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name);
            info.lastUpdateTime = new File("target/android/resources.ap_").lastModified();
        }

        /** Lets what the app posted for later run, as the engine's frames would. */
        private static void idle() {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1500));
        }

        private static Object toJava(Object json) throws Exception {
            if (json instanceof JSONObject) {
                JSONObject object = (JSONObject) json;
                if (object.length() == 1 && object.has("$bytes")) {
                    return object.getString("$bytes").getBytes(StandardCharsets.UTF_8);
                }
                Map<String, Object> map = new LinkedHashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, toJava(object.get(key)));
                }
                return map;
            }
            if (json instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) json).length(); i++) {
                    list.add(toJava(((JSONArray) json).get(i)));
                }
                return list;
            }
            if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
                return ((Long) json).intValue();
            }
            return json == JSONObject.NULL ? null : json;
        }
    }

    static String show(Object value) {
        if (value instanceof byte[]) {
            return "bytes \"" + new String((byte[]) value, StandardCharsets.UTF_8) + "\"";
        }
        return String.valueOf(value);
    }

    /** Records the one answer a call gets. */
    static final class Reply implements MethodChannel.Result {
        volatile String text;

        @Override
        public void success(Object result) {
            text = "success " + show(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            String details = errorDetails == null ? "" : " (details: " + String.valueOf(errorDetails).lines().findFirst().orElse("") + ")";
            text = "error " + errorCode + ": " + errorMessage + details;
        }

        @Override
        public void notImplemented() {
            text = "notImplemented";
        }
    }
}
