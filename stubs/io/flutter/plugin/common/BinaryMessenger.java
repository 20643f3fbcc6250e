// Stand-in for the Flutter engine (io.flutter.plugin.common): carries channel messages between the Dart side and the app.
package io.flutter.plugin.common;

/** Without Dart code or a codec in the tree, messages are method calls handed over as objects. */
public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Delivers a call from the Dart side to the channel's handler; a channel without one answers notImplemented. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
