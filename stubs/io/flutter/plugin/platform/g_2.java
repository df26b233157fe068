/*
 * Stand-in short name for Flutter's PlatformViewFactory: a creates the view.
 */
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class g_2 extends PlatformViewFactory {
    public abstract f_2 a(Context context, int viewId, Object args);

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return (PlatformView) a(context, viewId, args);
    }
}
