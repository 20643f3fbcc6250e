// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): centre, radius and look of a circle.
package com.amap.api.maps.model;

public final class CircleOptions {

    private LatLng center;
    private double radius;
    private int fillColor = 0xFF000000;
    private int strokeColor = 0xFF000000;
    private float strokeWidth = 10f;
    private int strokeDottedLineType = -1;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** Radius in metres. */
    public CircleOptions radius(long radius) {
        // Unlike AMap, whose radius setter takes a double, this stub's setter takes a long, so a
        // fractional radius in metres cannot be passed.
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    /** -1 a solid outline; 0 and up a dotted one. */
    public CircleOptions setStrokeDottedLineType(int type) {
        strokeDottedLineType = type;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeDottedLineType() {
        return strokeDottedLineType;
    }
}
