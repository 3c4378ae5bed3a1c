/*
 * Typed read-only view of the Parse class "MappingProject", which holds per-project map settings.
 * These are two pairs of cloud building ids and tokens, a display name, an angle, zoom levels,
 * thresholds, floor data, GPS offsets, a center point and a relation to PoiGenre. Each getter
 * reads one column whose key sits in the nested ParseColumn table. Numeric getters return 0 and
 * isWifi returns false when a column is missing, so callers cannot tell an unset value from a
 * stored zero or false.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseRelation;

import org.json.JSONArray;

@ParseClassName("MappingProject")
public class MappingProject extends ParseObject {

    public MappingProject() {
    }

    /**
     * The building id and token form a pair under the ipsmap_cloud keys; getBgCloudBuildingId and
     * getBgCloudToken form a second pair under the bg_cloud keys.
     */
    public String getIpsmapCloudBuildingId() {
        return getString(ParseColumn.ipsmap_cloud_buildingid);
    }

    public String getIpsmapCloudToken() {
        return getString(ParseColumn.ipsmap_cloud_token);
    }

    public String getBgCloudBuildingId() {
        return getString(ParseColumn.bg_cloud_buildingid);
    }

    public String getBgCloudToken() {
        return getString(ParseColumn.bg_cloud_token);
    }

    public String getName() {
        return getString(ParseColumn.name);
    }

    public double getAngle() {
        return getDouble(ParseColumn.angle);
    }

    public int getPowerThreshold() {
        return getInt(ParseColumn.powerThreshold);
    }

    /**
     * inToOut, outToIn and powerThreshold are read as ints, with 0 on a missing column; this code
     * gives them no unit or range.
     */
    public int getInToOut() {
        return getInt(ParseColumn.inToOut);
    }

    public int getOutToIn() {
        return getInt(ParseColumn.outToIn);
    }

    public double getZoom() {
        return getDouble(ParseColumn.zoom);
    }

    public String getFloorName() {
        return getString(ParseColumn.floorName);
    }

    public int getGpsFloorlayer() {
        return getInt(ParseColumn.gpsFloorlayer);
    }

    public double getNavigationZoom() {
        return getDouble(ParseColumn.navigationZoom);
    }

    /**
     * Relation handle to PoiGenre records; the genres are loaded only by querying it.
     */
    public ParseRelation<PoiGenre> getGenre() {
        return this.getRelation(ParseColumn.genre);
    }

    /**
     * Raw JSONArray, null when absent; its element layout is not interpreted here.
     */
    public JSONArray getEscalatorFirst() {
        return getJSONArray(ParseColumn.escalatorFirst);
    }

    public boolean isWifi() {
        return getBoolean(ParseColumn.wifi);
    }

    public ParseGeoPoint getCenterPoint() {
        return getParseGeoPoint(ParseColumn.centerPoint);
    }

    /**
     * The lat and lon offsets are separate doubles, each 0 when unset.
     */
    public double getGpsOffsetLat() {
        return getDouble(ParseColumn.gps_offset_lat);
    }

    public double getGpsOffsetLon() {
        return getDouble(ParseColumn.gps_offset_lon);
    }

    private static class ParseColumn {
        protected static final String ipsmap_cloud_buildingid = "ipsmap_cloud_buildingid";
        protected static final String ipsmap_cloud_token = "ipsmap_cloud_token";
        protected static final String bg_cloud_buildingid = "bg_cloud_buildingid";
        protected static final String bg_cloud_token = "bg_cloud_token";
        protected static final String name = "name";
        protected static final String angle = "angle";
        protected static final String powerThreshold = "powerThreshold";
        protected static final String inToOut = "inToOut";
        protected static final String outToIn = "outToIn";
        protected static final String zoom = "zoom";
        protected static final String floorName = "floorName";
        protected static final String gpsFloorlayer = "gpsFloorlayer";
        protected static final String navigationZoom = "navigationZoom";
        protected static final String genre = "genre";
        protected static final String escalatorFirst = "escalatorFirst";
        protected static final String wifi = "wifi";
        protected static final String centerPoint = "centerPoint";
        protected static final String gps_offset_lat = "gps_offset_lat";
        protected static final String gps_offset_lon = "gps_offset_lon";
    }
}
