// Stand-in for AMap 3D map SDK (com.amap.api.maps): switches of the map's own controls (the plain map draws none of them).
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;

    UiSettings() {
    }

    /** The plain map has no zoom buttons. */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    /** The plain map draws no logo. */
    public void setLogoPosition(int position) {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
