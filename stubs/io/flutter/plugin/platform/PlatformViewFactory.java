/*
 * Stand-in for Flutter's PlatformViewFactory (the Flutter engine is not served here); the
 * stand-in messenger passes creation arguments as they are, so the codec goes unused.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
