/*
 * Draws one driving route from a DrivePath onto an AMap map and removes it again. addToMap builds
 * a single polyline from the start point, every point of every step in order, and the end point.
 * It puts a marker at the first point of each step, replaces the start and end markers, adds
 * markers for the through points, and then passes the polyline to the base class's addPolyLine.
 * The traffic segments and path coordinates collected along the way stay in fields. Static helpers
 * compute the surface distance between coordinates and a point a given distance toward a target.
 */
package com.mibetra.tms.helper;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.mibetra.tms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层类。
 *
 */
public class DrivingRouteOverLay extends RouteOverlay {

    /**
     * Source of the steps; when null, addToMap returns before drawing anything.
     */
    private DrivePath drivePath;

    /**
     * May be null; null entries are skipped both for bounds and for markers.
     */
    private List<LatLonPoint> throughPointList;

    /**
     * Markers made by addThroughPointMarker are kept here so visibility changes and removeFromMap
     * can reach them; only removeFromMap clears the list.
     */
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();

    /**
     * Read when each through-point marker is created, so setting it before addToMap also applies
     * to markers made later.
     */
    private boolean throughPointMarkerVisible = true;

    /**
     * Replaced with fresh options on every addToMap call by initPolylineOptions.
     */
    private PolylineOptions mPolylineOptions;

    private PolylineOptions mPolylineOptionscolor = null;

    private Context mContext;

    /**
     * A width of zero makes addToMap return before drawing.
     */
    private float mWidth = 20;

    /**
     * Refilled on each addToMap call with every step's traffic segments, in step order.
     */
    private List<TMC> tmcs; //路况

    /**
     * Every step's points in order; unlike the polyline, it excludes the separate start and end
     * points.
     */
    private List<LatLng> mLatLngsOfPath; //坐标

    /**
     * 构造函数。
     *
     * @param context
     *          activity上下文对象。
     * @param amap
     *          地图对象。
     * @param drivePath
     *          路径规划方案类。
     * @param start
     *          出发点。
     * @param end
     *          目的地。
     * @param throughPointList
     *          途经点。
     */
    public DrivingRouteOverLay(Context context, AMap amap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        mContext = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        // start and end must be non-null because convertToLatLng reads their fields right away.
        startPoint = convertToLatLng(start);
        endPoint = convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * initPolylineOptions reads this width, so setRouteWidth only affects lines built by later
     * addToMap calls.
     */
    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float width) {
        mWidth = width;
    }

    /**
     * 添加驾车路线添加到地图上显示。
     */
    public void addToMap(MarkerOptions startMarkerOption, MarkerOptions markerOption) {
        // Runs before the null checks, so the options are reset even when nothing gets drawn.
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }
            if (mWidth == 0 || null == drivePath) {
                return;
            }
            LatLng latLng = null;
            mLatLngsOfPath = new ArrayList<LatLng>();
            tmcs = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            // The exact start point comes first and endPoint is added after the loop, so the line
            // joins both ends to the planned path.
            mPolylineOptions.add(startPoint);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonPoints = step.getPolyline();
                List<TMC> tmClist = step.getTMCs();
                tmcs.addAll(tmClist);
                // The first point of each step anchors that step's instruction marker; a step with
                // no points throws here, and the catch below ends the drawing.
                LatLng tempFirstLatLng = convertToLatLng(latlonPoints.get(0));
                addDrivingStationMarkers(step, tempFirstLatLng);
                for (LatLonPoint latlonpoint : latlonPoints) {
                    latLng = convertToLatLng(latlonpoint);
                    mPolylineOptions.add(latLng);
                    mLatLngsOfPath.add(latLng);
                }
            }
            mPolylineOptions.add(endPoint);
            // Old start and end markers are removed first so that repeated addToMap calls do not
            // stack duplicates.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }

            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            addStartAndEndMarker(startMarkerOption, markerOption);
            addThroughPointMarker();
            showPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化线段属性
     */
    private void initPolylineOptions() {
        // New options each time keep points from an earlier call from being drawn again.
        mPolylineOptions = null;
        PolylineOptions polylineOptions = new PolylineOptions();
        mPolylineOptions = polylineOptions;
        polylineOptions.color(getDriveColor())
                .width(getRouteWidth());
    }

    /**
     * 绘制路线
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    /**
     * Turns a service-layer point into a map LatLng; a null argument throws.
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 添加行车路线节点。
     *
     * @param drivePathStepFirst 行车路段
     * @param position      位置
     */
    private void addDrivingStationMarkers(DriveStep drivePathStepFirst, LatLng position) {
        // The title puts the step's action and road on two lines, and the snippet holds the
        // instruction; the marker is centred on the point and its visibility follows
        // nodeIconVisible.
        MarkerOptions markerOptions = new MarkerOptions();
        String title = "方向:" + drivePathStepFirst.getAction() + "\n" + "道路:"
                + drivePathStepFirst.getRoad();
        String snippet = drivePathStepFirst.getInstruction();
        markerOptions.position(position).title(title).snippet(snippet)
                .visible(nodeIconVisible).anchor(0.5f, 0.5f).icon(getDriveBitmapDescriptor());
        addStationMarker(markerOptions);
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        // Covers only the start, the end and the non-null through points, not the step polylines.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                if (null == throughPointList.get(i)) {
                    continue;
                }
                builder.include(new LatLng(throughPointList.get(i).getLatitude()
                        , throughPointList.get(i).getLongitude()));
            }

        }
        return builder.build();
    }

    /**
     * 设置是否显示中个途经点的图标。
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            // The flag is stored first so that markers created later match it.
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 画出中间点的坐标覆盖物。
     */
    private void addThroughPointMarker() {
        if (throughPointList != null && throughPointList.size() > 0) {
            LatLonPoint throughPoint = null;
            for (int i = 0; i < throughPointList.size(); i++) {
                throughPoint = throughPointList.get(i);
                if (null == throughPoint) {
                    continue;
                }
                Marker marker = mAMap.addMarker(new MarkerOptions()
                        .position(new LatLng(throughPoint.getLatitude(),
                                throughPoint.getLongitude()))
                        .visible(throughPointMarkerVisible).icon(getThroughPointBitDes()).title("途经点"));
                throughPointMarkerList.add(marker);
            }
        }

    }

    /**
     * 获取经由覆盖物图标对象。
     *
     * @return BitmapDescriptor 经由覆盖物图标。
     */
    private BitmapDescriptor getThroughPointBitDes() {
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.amap_through);
        return bitmapDescriptor;
    }

    /**
     * 根据两点经纬坐标，计算两点间的距离
     *
     * @param sourceLatLng
     * @param destLatLng
     * @return 两点间的距离(米)
     */
    public static int calculateDistance(LatLng sourceLatLng, LatLng destLatLng) {
        // The argument order is longitude before latitude, as the four-argument overload expects.
        int distance = calculateDistance(sourceLatLng.longitude,
                sourceLatLng.latitude, destLatLng.longitude,
                destLatLng.latitude);
        return distance;
    }

    /**
     * x is longitude and y is latitude, in degrees; the result is metres truncated to an int. Both
     * points become vectors on the unit sphere, and asin(chord/2) times the diameter gives the arc
     * length. Example: (0,0) to (1,0) gives a chord of about 0.017453, and asin(0.0087265) ×
     * 12742001.6 is about 111194 m.
     */
    public static int calculateDistance(double x1, double y1, double x2,
            double y2) {
        final double degToRad = 0.01745329251994329;
        double radLong1 = x1 * degToRad;// 经度1的弧度
        double radLat1 = y1 * degToRad;// 维度1的弧度
        double radLong2 = x2 * degToRad;// 经度2的弧度
        double radLat2 = degToRad * y2;// 维度2的弧度
        double sinLong1 = Math.sin(radLong1);
        double sinLat1 = Math.sin(radLat1);
        double cosLong1 = Math.cos(radLong1);
        double cosLat1 = Math.cos(radLat1);
        double sinLong2 = Math.sin(radLong2);
        double sinLat2 = Math.sin(radLat2);
        double cosLong2 = Math.cos(radLong2);
        double cosLat2 = Math.cos(radLat2);
        // 两点在单位球面上的直角坐标之差
        double[] diff = {cosLong1 * cosLat1 - cosLong2 * cosLat2, cosLat1 * sinLong1 - cosLat2 * sinLong2, sinLat1 - sinLat2};
        // 由弦长求弧长，系数为地球直径(米)
        return (int) (Math.asin(Math.sqrt(diff[0] * diff[0] + diff[1] * diff[1] + diff[2] * diff[2]) / 2.0) * 1.27420015798544E07);
    }

    /**
     * 计算从开始的经纬度向目标经纬度移动distance距离的点
     *
     * @param sourceLatLng
     * @param destLatLng
     * @param distance
     * @return 新的经度维度点
     */
    public static LatLng getPointForDis(LatLng sourceLatLng,
            LatLng destLatLng, double distance) {
        // The interpolation is linear in degrees, scaled by distance/dis. Example: if dis is 1000
        // and distance is 250, the point lies a quarter of the way along the latitude and
        // longitude deltas. A distance larger than dis goes past the destination. When the points
        // coincide, dis is 0 and the ratio is not finite.
        LatLng point = null;
        // 两点间的距离
        double dis = calculateDistance(sourceLatLng, destLatLng);
        double ratio = distance / dis;
        double addLat = ratio * (destLatLng.latitude - sourceLatLng.latitude);
        double addLng = ratio * (destLatLng.longitude - sourceLatLng.longitude);
        point = new LatLng(sourceLatLng.latitude + addLat,
                sourceLatLng.longitude + addLng);
        return point;
    }

    /**
     * 删除覆盖物。
     */
    @Override
    public void removeFromMap() {
        try {
            // The base overlays are removed first; clearing the list afterwards means a second
            // call does not touch the removed markers again.
            super.removeFromMap();
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }
}
