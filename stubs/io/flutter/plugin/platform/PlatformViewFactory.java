/*
 * Stand-in for Flutter's PlatformViewFactory (the Flutter engine is not served here).
 */
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
