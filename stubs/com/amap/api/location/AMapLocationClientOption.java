// Stand-in for AMap location SDK (com.amap.api.location): how an AMapLocationClient locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean wifiActiveScan = true;
    private boolean mockEnable = true;
    private long interval = 2000;

    /** Hight_Accuracy: GPS and network providers; Battery_Saving: network provider only. */
    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** Fills in the address of each fix (Android's Geocoder). */
    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Stops after the first fix. */
    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Wi-Fi scanning is the system's; the flag is kept for the caller only. */
    public boolean isWifiActiveScan() {
        return wifiActiveScan;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
    }

    public void setWifiScan(boolean wifiScan) {
        wifiActiveScan = wifiScan;
    }

    /** False refuses fixes from mock location providers. */
    public boolean isMockEnable() {
        return mockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    /** Milliseconds between fixes. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
