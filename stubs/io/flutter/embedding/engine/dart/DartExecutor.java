// Stand-in for the Flutter engine (io.flutter.embedding.engine.dart): runs the Dart side (absent here) and routes its channel messages.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /** The Flutter module is not in the tree, so no Dart code runs. */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) reply.notImplemented();
        else handler.onMethodCall(call, reply);
    }

    public static class DartEntrypoint {
        private DartEntrypoint() {
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
