/*
 * Lists the map apps offered for outdoor navigation and turns a hospital site into a view intent
 * each app understands. buildIntent calls buildUri, which by default passes name, latitude and
 * longitude straight to the constant's buildUriFor. Tencent, Gaode and WebGaode override buildUri
 * to run the coordinates through convertCoordinate first. isInstalled asks the package manager,
 * except for the web entry, which is always offered.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public enum NavigationApp {

    /**
     * Uses the default buildUri, so the parameter named lon holds latitude and the coordinates are
     * unconverted: East yields latlng:31.213568,121.529583.
     */
    Baidu("com.baidu.BaiduMap", "百度地图") {
        @Override
        Uri buildUriFor(String name, Double lon, Double lat) {
            return Uri.parse(new StringBuffer("baidumap://map/direction?region=shanghai")
                    .append("&destination=name:").append(name)
                    .append("|latlng:").append(lon)
                    .append(",").append(lat)
                    .toString());
        }
    },
    Tencent("com.tencent.map", "腾讯地图") {
        @Override
        Uri buildUri(HospitalAddress address) {
            // doubles[0] is the converted latitude and doubles[1] the longitude, so tocoord
            // receives latitude first, then longitude.
            double[] doubles = convertCoordinate(address.latitude, address.longitude);
            return buildUriFor(address.name, doubles[0], doubles[1]);
        }

        @Override
        Uri buildUriFor(String name, Double lon, Double lat) {
            return Uri.parse(new StringBuffer("qqmap://map/routeplan?type=drive")
                    .append("&to=").append(name)
                    .append("&tocoord=").append(lon)
                    .append(",").append(lat)
                    .toString());
        }
    },
    Gaode("com.autonavi.minimap", "高德地图") {
        @Override
        Uri buildUri(HospitalAddress address) {
            double[] doubles = convertCoordinate(address.latitude, address.longitude);
            return buildUriFor(address.name, doubles[0], doubles[1]);
        }

        @Override
        Uri buildUriFor(String name, Double lon, Double lat) {
            // dlat receives the first number, the converted latitude, and dlon the converted
            // longitude.
            return Uri.parse(new StringBuffer("amapuri://route/plan/?sid=BGVIS1&sname=我的位置&did=BGVIS2")
                    .append("&dlat=").append(lon)
                    .append("&dlon=").append(lat)
                    .append("&dname=").append(name)
                    .append("&dev=0&t=0")
                    .toString());
        }
    },
    WebGaode("", "Web地图") {
        @Override
        Uri buildUri(HospitalAddress address) {
            double[] doubles = convertCoordinate(address.latitude, address.longitude);
            return buildUriFor(address.name, doubles[0], doubles[1]);
        }

        @Override
        Uri buildUriFor(String name, Double lon, Double lat) {
            // to receives the lat parameter first, which here holds the converted longitude, then
            // latitude, giving longitude,latitude order.
            return Uri.parse(new StringBuffer("http://uri.amap.com/navigation?mode=car")
                    .append("&to=").append(lat)
                    .append(",").append(lon)
                    .toString());
        }

        @Override
        public boolean isInstalled(Context context) {
            // There is no package to look up for a web link, so this entry is always offered.
            return true;
        }
    };

    public final String label;
    public final String packageName;

    /**
     * packageName comes first in the constructor even though label is declared first.
     */
    NavigationApp(String packageName, String label) {
        this.label = label;
        this.packageName = packageName;
    }

    Intent buildIntent(HospitalAddress address) {
        return new Intent(Intent.ACTION_VIEW, buildUri(address));
    }

    Uri buildUri(HospitalAddress address) {
        // Latitude goes into the slot named lon and longitude into lat; every buildUriFor body
        // relies on this order.
        return buildUriFor(address.name, address.latitude, address.longitude);
    }

    abstract Uri buildUriFor(String name, Double lon, Double lat);

    // Converts BD-09 (Baidu) coordinates to GCJ-02; returns {latitude, longitude}
    double[] convertCoordinate(double bd_lat, double bd_lon) {
        double gg_lat, gg_lon;

        // Shifts longitude and latitude by fixed offsets, converts the point to polar form, nudges
        // the radius and the angle by small sine and cosine terms, then converts back.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gg_lat = z * Math.sin(theta);
        gg_lon = z * Math.cos(theta);
        return new double[]{gg_lat, gg_lon};
    }

    public boolean isInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
