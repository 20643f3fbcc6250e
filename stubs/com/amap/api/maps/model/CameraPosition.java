// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): where the map looks, as reported to camera listeners (none are registered).
package com.amap.api.maps.model;

public final class CameraPosition {
}
