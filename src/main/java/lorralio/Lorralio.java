/*
 * Gives static access to a native library and has no instances. Loading the class first touches
 * Seq, then runs the native _init, after which each static native method calls straight into that
 * library. Other classes call touch to force this loading before they use their own native
 * methods.
 */
package lorralio;

import go.Seq;

public abstract class Lorralio {
    static {
        // Touching Seq first makes sure its class is loaded and initialized before _init runs.
        Seq.touch();
        _init();
    }

    private Lorralio() {
    }

    private static native void _init();

    /**
     * The body is empty; calling it only triggers the static initializer above the first time the
     * class is used.
     */
    public static void touch() {
    }

    public static native void appEnterBackground();

    public static native void appEnterForeground();

    public static native void bonjourDiscover();

    public static native byte[] cloudRequest(int code, byte[] data);

    public static native String formatSecoudStr(long seconds);

    public static native long formatVideoDurationSecond(String duration);

    public static native String getFilePlayURL(byte[] data);

    public static native long getHTTPServerPort();

    public static native String getImageCache(String name, long size);

    public static native String getImageURLFromMetadataImage(byte[] metadataImage);

    public static native String getLocalProxyHost();

    public static native String getParentDir(String path);

    public static native int getRemoteModeConnectStatus();

    public static native byte[] getRemotePromotionUser(int id);

    public static native void httpServerRestart();

    public static native boolean isAppForeground();

    public static native boolean isRunning();

    public static native boolean isStoping();

    public static native boolean isUsingLocalProxy();

    public static native void networkInit();

    public static native byte[] request(byte[] data);

    public static native void resetApp();

    public static native void setMediaInfoServerPort(long port);

    public static native void setRemoteId(int id);

    public static native void startServer(byte[] config);

    public static native void stopServer();
}
