/*
 * Starts MainActivity under Robolectric and stands in for the Dart side of its method channels.
 * Calls go in through dispatch, and call() then pumps the main looper until the Answer records an
 * outcome or ten seconds pass. Messages the app sends towards Dart are captured in sent instead of
 * being delivered.
 */
package cn.com.garnovel.app;


import io.flutter.embedding.engine.FlutterDriver;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as the start does and sends calls from the Dart side. */
final class AppHarness {
    final MainActivity activity;
    final DartExecutor dart;
    /** What the app sent back on its channels. */
    final List<MethodCall> sent = new ArrayList<>();

    AppHarness() {
        FlutterDriver.Run.prepareDevice();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // Replacing dartSide routes every outgoing call into sent.
        dart.dartSide = (channel, call) -> sent.add(call);
    }

    /** Sends method with key, value pairs as arguments and waits for the one answer. */
    Answer call(String channel, String method, Object... pairs) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments are read two at a time, so an odd count throws at pairs[i + 1] and a key
            // that is not a String throws ClassCastException.
            arguments.put((String) pairs[i], pairs[i + 1]);
        }
        Answer answer = new Answer();
        dart.dispatch(channel, new MethodCall(method, arguments), answer);
        long deadline = System.currentTimeMillis() + 10000;
        while (answer.kind == null && System.currentTimeMillis() < deadline) {
            // Replies are posted to the main dispatcher, which runs on the shadowed main looper,
            // so idling that looper is what lets them arrive; yield gives the IO threads time.
            // After the deadline the answer comes back with kind still null.
            ShadowLooper.shadowMainLooper().idle();
            Thread.yield();
        }
        return answer;
    }

    Answer app(String method, Object... pairs) {
        return call("garnovel.flutter/garnovel", method, pairs);
    }

    static final class Answer implements MethodChannel.Result {
        /**
         * Written last and volatile, so a thread that sees a kind also sees the value and code set
         * before it.
         */
        volatile String kind;
        Object value;
        String code;

        @Override
        public void success(Object result) {
            value = result;
            kind = "success";
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            // The message goes into value, and the details are dropped.
            value = errorMessage;
            kind = "error";
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }
    }
}
