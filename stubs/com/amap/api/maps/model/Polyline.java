// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a line on the map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.Collection;

public final class Polyline {

    private final Collection<PolylineOptions> layer;
    private final PolylineOptions options;
    private final View map;

    /** A line drawn by the map view from the layer it sits in. */
    public Polyline(PolylineOptions options, Collection<PolylineOptions> layer, View map) {
        this.options = options;
        this.layer = layer;
        this.map = map;
    }

    public void remove() {
        layer.remove(options);
        map.invalidate();
    }
}
