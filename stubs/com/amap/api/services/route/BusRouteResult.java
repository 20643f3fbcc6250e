// Stand-in for AMap search SDK (com.amap.api.services.route): result type of a route search this stand-in does not compute.
package com.amap.api.services.route;

public class BusRouteResult {
}
