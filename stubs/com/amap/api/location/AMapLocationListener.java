// Stand-in for AMap location SDK (com.amap.api.location): told of each fix or error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
