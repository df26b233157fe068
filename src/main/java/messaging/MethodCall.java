/*
 * The channel call under the name MultiEventHandler uses: the same method name and arguments as
 * the Flutter call it is made from.
 */
package messaging;

public class MethodCall extends io.flutter.plugin.common.MethodCall {
    public MethodCall(io.flutter.plugin.common.MethodCall call) {
        super(call.method, call.arguments);
    }
}
