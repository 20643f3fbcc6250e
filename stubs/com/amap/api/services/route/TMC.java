// Stand-in for AMap search SDK (com.amap.api.services.route): traffic on part of a step (no traffic data without AMap's server).
package com.amap.api.services.route;

public class TMC {
}
