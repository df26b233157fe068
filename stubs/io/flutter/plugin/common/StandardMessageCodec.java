/*
 * Stand-in for Flutter's standard message codec (the Flutter engine is not served here); the
 * stand-in messenger carries objects as they are, so the codec holds no logic.
 */
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private StandardMessageCodec() {
    }
}
