/*
 * Stand-in for Flutter's PlatformView (the Flutter engine is not served here): a native view
 * shown inside the Flutter UI.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
