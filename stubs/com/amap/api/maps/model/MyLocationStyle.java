// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): how the map follows the device's position.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    /** Locates continuously and keeps the camera on the device's position. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    /** Milliseconds between fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
