/*
 * Reports whether location can be obtained, using the LocationManager reached through App.get(),
 * so callers pass no context.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.location.LocationManager;

import com.mibetra.tms.core.App;

/**
 * 定位开关
 */
public class GpsUtil {

    /**
     * GPS 或网络定位任一打开即可定位
     */
    public static boolean isOPen() {
        LocationManager locationManager = (LocationManager) App.get().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either provider is enough, so network location alone counts as open.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
