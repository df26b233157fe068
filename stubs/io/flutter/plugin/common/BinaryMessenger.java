/*
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine is not served here). It carries
 * method calls as objects, with no codec: send goes to the Dart side, and setMessageHandler
 * takes the calls that come from it on one channel.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
