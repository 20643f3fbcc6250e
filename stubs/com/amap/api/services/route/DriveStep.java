// Stand-in for AMap search SDK (com.amap.api.services.route): one leg of a driving path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveStep {

    private final String action;
    private final String road;
    private final String instruction;
    private final List<LatLonPoint> polyline;

    DriveStep(String action, String road, String instruction, List<LatLonPoint> polyline) {
        this.action = action;
        this.road = road;
        this.instruction = instruction;
        this.polyline = polyline;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /**
     * Always gives an empty list in this stub, whereas AMap's SDK fills it with the step's traffic
     * segments from the route answer.
     */
    public List<TMC> getTMCs() {
        return Collections.emptyList();
    }
}
