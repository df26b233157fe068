/*
 * The channel result under the name MultiEventHandler uses; each answer goes to the Flutter
 * result it wraps.
 */
package results;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResult implements MethodChannel.Result {
    private final MethodChannel.Result to;

    public MethodResult(MethodChannel.Result to) {
        this.to = to;
    }

    @Override
    public void success(Object value) {
        to.success(value);
    }

    @Override
    public void error(String code, String message, Object details) {
        to.error(code, message, details);
    }

    @Override
    public void notImplemented() {
        to.notImplemented();
    }
}
