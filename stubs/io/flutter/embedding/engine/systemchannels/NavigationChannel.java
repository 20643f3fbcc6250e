// Stand-in for the Flutter engine (io.flutter.embedding.engine.systemchannels): route navigation of the Flutter UI.
package io.flutter.embedding.engine.systemchannels;

import android.app.Activity;

public class NavigationChannel {

    private Activity host;

    /** The activity showing this engine, or null. */
    public void setHost(Activity host) {
        this.host = host;
    }

    /** With no Dart routes there is nothing left to pop to, so the activity showing the engine closes. */
    public void popRoute() {
        if (host != null) host.finish();
    }
}
