// Stand-in for AMap 3D map SDK (com.amap.api.maps): the map's overlays, camera and my-location layer.
package com.amap.api.maps;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera looks at a target at a zoom level (Web Mercator: the world is 256dp × 2^zoom wide),
 * starting on Beijing at zoom 10.
 */
public final class AMap {

    final List<CircleOptions> circles = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    double targetLatitude = 39.90923;
    double targetLongitude = 116.397428;
    float zoom = 10;
    LatLng myLocation;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate pendingCamera;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        circles.add(options);
        view.invalidate();
        // The returned Circle is not tied to these options, so the drawn circle cannot be changed
        // or removed through it; AMap's Circle can restyle or remove it.
        return new Circle();
    }

    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
        return new Polyline(options, polylines, view);
    }

    /** Removes every marker, circle and line (the my-location dot stays). */
    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Applied once the map has a size. */
    public void moveCamera(CameraUpdate update) {
        pendingCamera = update;
        applyPendingCamera();
    }

    void applyPendingCamera() {
        int width = view.getWidth(), height = view.getHeight();
        if (pendingCamera == null || width == 0 || height == 0) return;
        double west = MapView.mercatorX(pendingCamera.bounds.southwest.longitude), east = MapView.mercatorX(pendingCamera.bounds.northeast.longitude);
        double north = MapView.mercatorY(pendingCamera.bounds.northeast.latitude), south = MapView.mercatorY(pendingCamera.bounds.southwest.latitude);
        double tile = 256 * view.getResources().getDisplayMetrics().density;
        int padding = pendingCamera.padding;
        double scale = Math.min(Math.max(1, width - 2 * padding) / Math.max(east - west, 1e-9), Math.max(1, height - 2 * padding) / Math.max(south - north, 1e-9)) / tile;
        zoom = (float) Math.max(3, Math.min(19, Math.log(scale) / Math.log(2)));
        targetLongitude = (west + east) / 2 * 360 - 180;
        targetLatitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - (north + south)))));
        pendingCamera = null;
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return locationClient != null;
    }

    /** Locates the device with the style's interval and draws it as a dot (the camera follows it in LOCATION_ROTATE mode). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == isMyLocationEnabled()) return;
        if (!enabled) {
            locationClient.onDestroy();
            locationClient = null;
            myLocation = null;
            view.invalidate();
            return;
        }
        locationClient = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() != 0) return;
            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Only this mode moves the camera here, and the dot shows no heading, whereas AMap's
            // LOCATION_ROTATE also turns the location icon to the device's direction.
            if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
                targetLatitude = myLocation.latitude;
                targetLongitude = myLocation.longitude;
            }
            view.invalidate();
        });
        locationClient.startLocation();
    }

    void pauseLocation() {
        if (locationClient != null) locationClient.stopLocation();
    }

    void resumeLocation() {
        if (locationClient != null) locationClient.startLocation();
    }

    void destroy() {
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
    }

    /**
     * Nothing here takes this listener, so camera changes are never reported; AMap registers it
     * through setOnCameraChangeListener.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
