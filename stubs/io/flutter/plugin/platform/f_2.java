/*
 * Stand-in short name for Flutter's PlatformView: b is getView, a is dispose.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 {
    View b();

    void a();
}
