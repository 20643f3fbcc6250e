// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a marker on the map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.Collection;

public final class Marker {

    private final MarkerOptions options;
    private final Collection<Marker> layer;
    private final View map;
    private boolean visible;

    /** A marker drawn by the map view from the layer it sits in. */
    public Marker(MarkerOptions options, Collection<Marker> layer, View map) {
        this.options = options;
        this.layer = layer;
        this.map = map;
        visible = options.isVisible();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    public void remove() {
        layer.remove(this);
        map.invalidate();
    }
}
