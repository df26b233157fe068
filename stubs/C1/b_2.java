/*
 * Stand-in short name for Flutter's MethodChannel: u sets the handler, n invokes a method on the
 * Dart side.
 */
package C1;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class b_2 extends MethodChannel {
    public b_2(T2.f_2 messenger, String name) {
        super((BinaryMessenger) messenger, name);
    }

    public void u(T2.n_2 handler) {
        setMethodCallHandler(handler);
    }

    public void n(String method, Object arguments, S2.q_2 callback) {
        invokeMethod(method, arguments, (Result) callback);
    }
}
