/*
 * Base class for map route overlays. Subclasses assign mAMap, startPoint and endPoint, then add
 * markers and lines through the protected helpers. The helpers record what they add so that
 * removeFromMap can take it all off the map again. zoomToSpan fits the camera to the bounds given
 * by getLatLngBounds. The width, colour and icon getters are defaults that a subclass may
 * override.
 */
package com.mibetra.tms.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.mibetra.tms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层基类：保存起终点、节点marker和路线，负责添加、移除和缩放到路线范围。
 */
public abstract class RouteOverlay {

    /**
     * This class never assigns mAMap. A subclass must set it before calling addStartAndEndMarker,
     * addStationMarker or addPolyLine, because those methods use it without a null check.
     */
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * 节点marker是否显示，之后添加的节点也按此设置
     */
    protected boolean nodeIconVisible = true;

    private Context mContext;
    /**
     * These two lists hold only the objects added through addStationMarker and addPolyLine.
     * removeFromMap removes and clears them.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    private List<Polyline> allPolyLines = new ArrayList<>();

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 删除起终点、节点marker和路线
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Clearing the lists lets the overlay be filled again. Without it, a later removeFromMap
        // would call remove on the same objects a second time.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    /**
     * 起终点marker按调用方给出的位置和图标添加
     */
    protected void addStartAndEndMarker(MarkerOptions startOptions, MarkerOptions endOptions) {
        // The returned markers are kept in fields so that removeFromMap can remove them later.
        // Calling this method again replaces the references without removing the earlier markers.
        startMarker = mAMap.addMarker(startOptions);
        endMarker = mAMap.addMarker(endOptions);
    }

    /**
     * 移动镜头，使整条路线可见（四周留50像素）
     */
    public void zoomToSpan() {
        // With no start point or map there is nothing to fit, so the camera is left as it is.
        if (startPoint == null || mAMap == null) {
            return;
        }
        // Any Throwable raised while building the bounds or moving the camera is printed, and the
        // camera stays where it was.
        try {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * By default the bounds cover only the start and end points. A subclass may override this
     * method to widen them.
     */
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        return builder.build();
    }

    public void setNodeIconVisibility(boolean visible) {
        // The new value is stored and applied to every station marker already added.
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = mAMap.addMarker(options);
        // Only a non-null marker is recorded, so the list never holds nulls.
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * Overridable default route width, 18.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    /**
     * Overridable default route colour, read from the app's main colour resource.
     */
    protected int getDriveColor() {
        return ContextCompat.getColor(mContext, R.color.color_main);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }
}
