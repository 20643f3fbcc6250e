// Stand-in for the Flutter engine (io.flutter.embedding.android): the activity showing a cached engine's Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/** The Flutter UI is drawn by Dart code, which is not in the tree: the page stays empty. */
public class FlutterActivity extends Activity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine engine;

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(cachedEngineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        engine = FlutterEngineCache.getInstance().get(id);
        if (engine == null) throw new IllegalStateException("no cached FlutterEngine with id " + id);
        engine.getNavigationChannel().setHost(this);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onDestroy() {
        engine.getNavigationChannel().setHost(null);
        super.onDestroy();
    }

    public static class CachedEngineIntentBuilder {
        private final String cachedEngineId;

        CachedEngineIntentBuilder(String cachedEngineId) {
            this.cachedEngineId = cachedEngineId;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }
}
