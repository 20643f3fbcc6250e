// Stand-in for the Flutter engine (io.flutter.embedding.engine): a plain engine holding the Dart executor and navigation channel.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    /** Lets go of the activity showing it; a destroyed engine is dropped from the cache by its owner. */
    public void destroy() {
        navigationChannel.setHost(null);
    }
}
