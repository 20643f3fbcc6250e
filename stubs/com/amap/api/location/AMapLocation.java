// Stand-in for AMap location SDK (com.amap.api.location): a position fix with its address, or an error code.
package com.amap.api.location;

import android.location.Location;

/** errorCode 0 is a fix; 12 no location permission, 13 no location provider enabled, 15 a mock location refused. */
public class AMapLocation extends Location {

    private String address = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
