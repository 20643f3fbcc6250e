// Stand-in for AMap location SDK (com.amap.api.location): the device's position from Android's LocationManager, with its address from Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fixes come from the providers the mode names (GPS and network, or network only) that are enabled;
 * on start the freshest last known fix of those is reported at once. Results reach the listener
 * on the main thread.
 */
public class AMapLocationClient {

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) return;
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.removeIf(provider -> !manager.isProviderEnabled(provider));
        if (providers.isEmpty()) {
            fail(13, "no location provider enabled");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            started = true;
            Location first = last;
            if (first != null) main.post(() -> deliver(first));
        } catch (SecurityException e) {
            manager.removeUpdates(updates);
            fail(12, "no location permission: " + e.getMessage());
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int code, String info) {
        AMapLocation error = new AMapLocation(LocationManager.NETWORK_PROVIDER, code, info);
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(error);
        });
    }

    private void deliver(Location location) {
        if (!started || listener == null) return;
        if (option.isOnceLocation()) stopLocation();
        if (!option.isMockEnable() && location.isFromMockProvider()) {
            listener.onLocationChanged(new AMapLocation(location.getProvider(), 15, "mock location refused"));
            return;
        }
        // Coordinates pass through as the platform gives them (WGS-84), whereas AMap's client
        // returns GCJ-02 inside mainland China, so the same place can come out hundreds of metres
        // apart.
        AMapLocation fix = new AMapLocation(location);
        if (option.isNeedAddress()) fix.setAddress(address(location));
        listener.onLocationChanged(fix);
    }

    private String address(Location location) {
        if (!Geocoder.isPresent()) return "";
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) return "";
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) text.append(address.getAddressLine(i));
            return text.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
