/*
 * Stand-in for Flutter's MethodChannel (the Flutter engine is not served here): a named channel
 * on a messenger, with its handler and result types.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The short names of S2.q_2 hand on to these. */
    public interface Result extends S2.q_2 {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();

        @Override
        default void d(Object result) {
            success(result);
        }

        @Override
        default void a(String errorCode, String errorMessage, Object errorDetails) {
            error(errorCode, errorMessage, errorDetails);
        }

        @Override
        default void b() {
            notImplemented();
        }
    }
}
