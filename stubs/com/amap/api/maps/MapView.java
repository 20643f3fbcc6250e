// Stand-in for AMap 3D map SDK (com.amap.api.maps): a plain map view drawing the map's circles, lines, markers and my-location dot on a blank ground.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

/** No map tiles: the ground is one colour; the owner forwards its lifecycle as for the real view. */
public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey("amap.zoom")) return;
        map.targetLatitude = savedInstanceState.getDouble("amap.latitude");
        map.targetLongitude = savedInstanceState.getDouble("amap.longitude");
        map.zoom = savedInstanceState.getFloat("amap.zoom");
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap.latitude", map.targetLatitude);
        outState.putDouble("amap.longitude", map.targetLongitude);
        outState.putFloat("amap.zoom", map.zoom);
    }

    public void onResume() {
        map.resumeLocation();
    }

    public void onPause() {
        map.pauseLocation();
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Longitude as a fraction of the world's width. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, from the top. */
    static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.applyPendingCamera();
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, map.zoom);
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0 + (mercatorX(point.longitude) - mercatorX(map.targetLongitude)) * worldSize());
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 + (mercatorY(point.latitude) - mercatorY(map.targetLatitude)) * worldSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        for (CircleOptions circle : map.circles) {
            LatLng center = circle.getCenter();
            double metersPerPixel = Math.cos(Math.toRadians(center.latitude)) * 40075016.686 / worldSize();
            float radius = (float) (circle.getRadius() / metersPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(screenX(center), screenY(center), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(circle.getStrokeColor());
            paint.setStrokeWidth(circle.getStrokeWidth());
            // Every dotted type draws the same 4dp dashes here, while AMap draws its square and
            // round dotted types differently.
            paint.setPathEffect(circle.getStrokeDottedLineType() >= 0 ? new DashPathEffect(new float[]{4 * density, 4 * density}, 0) : null);
            canvas.drawCircle(screenX(center), screenY(center), radius, paint);
            paint.setPathEffect(null);
        }
        for (PolylineOptions line : map.polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                if (path.isEmpty()) path.moveTo(screenX(point), screenY(point));
                else path.lineTo(screenX(point), screenY(point));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        if (map.myLocation != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(screenX(map.myLocation), screenY(map.myLocation), 8 * density, paint);
            paint.setColor(0xFF2396FB);
            canvas.drawCircle(screenX(map.myLocation), screenY(map.myLocation), 6 * density, paint);
        }
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.getOptions();
            if (!marker.isVisible() || options.getPosition() == null) continue;
            float x = screenX(options.getPosition()), y = screenY(options.getPosition());
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - options.getAnchorU() * icon.getWidth(), y - options.getAnchorV() * icon.getHeight(), null);
            } else {
                // The default marker is a red dot on a stalk here, not AMap's pin image.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                paint.setStrokeWidth(2 * density);
                canvas.drawCircle(x, y - 12 * density, 8 * density, paint);
                canvas.drawLine(x, y - 12 * density, x, y, paint);
            }
        }
    }
}
