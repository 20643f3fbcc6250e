// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {
}
