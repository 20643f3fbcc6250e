// Stand-in for AMap search SDK (com.amap.api.services.route): route planning computed here (AMap's route server cannot be reached).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A driving route runs straight from the start through each waypoint to the end, one step per
 * leg, its line sampled about every 500 m. Results reach the listener on the main thread with code
 * 1000, or 1901 (invalid parameter) and no result when a point is missing.
 */
public class RouteSearch {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored here. AMap's RouteSearch keeps it for its requests to the route
     * server.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        main.post(() -> {
            if (listener == null) return;
            FromAndTo fromAndTo = query.fromAndTo;
            List<LatLonPoint> points = new ArrayList<>();
            points.add(fromAndTo.from);
            if (query.passedBy != null) points.addAll(query.passedBy);
            points.add(fromAndTo.to);
            if (points.contains(null)) {
                listener.onDriveRouteSearched(null, 1901);
                return;
            }
            List<DriveStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) steps.add(leg(points.get(i - 1), points.get(i)));
            DrivePath path = new DrivePath(steps);
            listener.onDriveRouteSearched(new DriveRouteResult(fromAndTo.from, fromAndTo.to, Arrays.asList(path)), 1000);
        });
    }

    private static DriveStep leg(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude()), lat2 = Math.toRadians(to.getLatitude());
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        // The leg's length is the great-circle distance on a sphere of radius 6371 km, not a
        // distance along roads as AMap's server reports.
        int meters = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        String direction = DIRECTIONS[(int) Math.round((bearing + 360) % 360 / 45) % 8];
        int parts = Math.max(1, meters / 500);
        List<LatLonPoint> line = new ArrayList<>();
        for (int i = 0; i <= parts; i++) {
            double f = (double) i / parts;
            line.add(new LatLonPoint(from.getLatitude() + f * (to.getLatitude() - from.getLatitude()),
                    from.getLongitude() + f * (to.getLongitude() - from.getLongitude())));
        }
        // Every step has the action "直行" and an empty road name. AMap's server answers with each
        // step's own maneuver and road name.
        return new DriveStep("直行", "", "向" + direction + "行驶" + meters + "米", line);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /** mode (driving preference), avoided areas and avoided road do not change a straight route. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
