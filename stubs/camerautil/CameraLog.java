/*
 * Stand-in for a camera library's logger (not served here): it writes to Android's log.
 */
package camerautil;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
