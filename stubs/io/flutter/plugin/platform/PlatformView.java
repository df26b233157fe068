/*
 * Stand-in for Flutter's PlatformView (the Flutter engine is not served here): a native view
 * shown inside the Flutter UI.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView extends f_2 {
    default View getView() {
        return b();
    }

    default void dispose() {
        a();
    }
}
