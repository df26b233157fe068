/*
 * The channel handler under the names MultiEventHandler uses; a Flutter call and result reach it
 * as messaging.MethodCall and results.MethodResult.
 */
package messaging;

import io.flutter.plugin.common.MethodChannel;

import results.MethodResult;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);

    @Override
    default void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        onMethodCall(call instanceof MethodCall ? (MethodCall) call : new MethodCall(call),
                result instanceof MethodResult ? (MethodResult) result : new MethodResult(result));
    }
}
