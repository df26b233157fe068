/*
 * Stand-in for Flutter's PlatformViewsController (the Flutter engine is not served here).
 */
package io.flutter.plugin.platform;

public final class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
