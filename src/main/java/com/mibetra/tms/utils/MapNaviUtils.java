/*
 * Launches another map app's driving route to one destination. Each launcher builds that app's own
 * URI and fires a VIEW intent bound to its package. The install checks scan the installed package
 * list for one of the three package names. Two formulas convert between the coordinate systems of
 * the Baidu and Gaode apps. Only the Baidu launcher applies one, so every launcher treats the
 * lat/lng it receives as GCJ-02.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mibetra.tms.bean.waybill.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图导航
 *
 */
public class MapNaviUtils {
    /**
     * 高德地图包名
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    /**
     * 百度地图包名
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 腾讯地图包名
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断是否安装了高德地图
     */
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context, PN_GAODE_MAP);
    }

    /**
     * 判断是否安装了百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装了腾讯地图
     */
    public static boolean isTencentMapInstalled(Context context) {
        return isInstallPackage(context, PN_TENCENT_MAP);
    }


    /**
     * Collects every installed package name (flag 0, no extra info) and looks for an exact match.
     * A null list from PackageManager yields false.
     */
    private static boolean isInstallPackage(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }


    /**
     * 将百度地图经纬度转换成高德经纬度
     * 52.35987755982988 = PI * 3000 / 180
     *
     * @param latLng 百度经纬度
     * @return 高德经纬度
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        double bd_lat = latLng.latitude, bd_lng = latLng.longitude;
        // Inverse of GCJ02ToBD09. It removes the fixed offsets, takes polar form (radius z, angle
        // theta), subtracts the small sine and cosine terms, then converts back. Those terms are
        // evaluated on the converted input rather than the original, so a round trip through both
        // methods matches only approximately.
        double x = bd_lng - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);

        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 将高德经纬度转换成百度经纬度
     * 52.35987755982988 = PI * 3000 / 180
     *
     * @param latLng 高德经纬度
     * @return 百度经纬度
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        double gg_lng = latLng.longitude, gg_lat = latLng.latitude;
        double x = gg_lng;
        double y = gg_lat;
        // Polar form of the input. The radius is nudged by 0.00002*sin(lat*k) and the angle by
        // 0.000003*cos(lng*k), where k is the constant above. The offsets are added only after
        // converting back to x/y.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 唤醒高德地图导航
     */
    public static void openGaoDeNavi(Context mContext, double lat, double lng, String address) {
        // dlat/dlon are passed as given, with no conversion. The address is percent-encoded so
        // spaces or '&' cannot break the query.
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?");
        stringBuilder.append("sourceApplication=").append("com.mibetra.tms")//appname
                .append("&dlat=").append(lat)//终点纬度
                .append("&dlon=").append(lng)//终点经度
                .append("&dname=").append(Uri.encode(address))//终点名称
                .append("&dev=").append(0)//坐标类型
                .append("&t=").append(0);//交通方式
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(stringBuilder.toString()));
        // The intent is bound to one package, so this throws ActivityNotFoundException when that
        // app is not installed.
        mContext.startActivity(intent);
    }

    /**
     * 唤醒腾讯地图
     */
    public static void openTencentNavi(Context mContext, double lat, double lng, String address) {
        // tocoord takes latitude first, then longitude, separated by a comma, with no conversion.
        StringBuilder stringBuilder = new StringBuilder("qqmap://map/routeplan?");
        stringBuilder.append("type=").append("drive")//导航类型：驾车
                .append("&to=").append(Uri.encode(address))//终点名称
                .append("&tocoord=").append(lat).append(",").append(lng)//终点经纬度
                .append("&referer=").append(Utils.getAppName(mContext));//appname
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(stringBuilder.toString()));
        mContext.startActivity(intent);
    }

    /**
     * 唤醒百度地图
     */
    public static void openBaiDuNavi(Context mContext, double lat, double lng, String address) {
        // Baidu gets the coordinates converted from GCJ-02 to BD-09 first. The destination reads
        // latlng:<lat>,<lng>|name:<encoded address>.
        LatLng ll = MapNaviUtils.GCJ02ToBD09(new LatLng(lat, lng));
        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?");
        stringBuilder.append("mode=").append("driving")//导航类型：驾车
                .append("&destination=").append("latlng:")
                .append(ll.latitude).append(",")
                .append(ll.longitude).append("|name:")//终点经纬度
                .append(Uri.encode(address));//终点名称
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(stringBuilder.toString()));
        mContext.startActivity(intent);
    }
}
