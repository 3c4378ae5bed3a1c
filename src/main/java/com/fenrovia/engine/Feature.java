package com.fenrovia.engine;

import com.fenrovia.engine.MapController.RoutePoint;
import com.fenrovia.engine.PathNetwork.GeoNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A place of a floor read from region.xml: a polygon with its tags. The anchor is the middle of the
 * polygon; routes to a place without path nodes of its own start at the path edge nearest to it.
 */
public class Feature extends Region {

    /**
     * The name shown for the place.
     */
    public String label;
    public String subtype;
    public String url;
    public String uuid;
    public String chineseTraditional;
    public String chineseSimplified;
    public String english;
    public String japanese;
    public int level;
    public double errorDistance;
    public boolean trilateration;
    /**
     * The id other transfer places name in their goto list.
     */
    public int selfId;
    /**
     * selfIds of the transfer places (on other floors) this one connects to.
     */
    public List<Integer> gotoIds = new ArrayList<>();
    MapDataLoader mapData;
    /**
     * Path nodes inside the polygon, set when the floor is loaded.
     */
    List<GeoNode> containedNodes;
    Graph.Node startNode;
    boolean resolved;
    /**
     * Route length to this place and its floor changes, from the last sort by distance.
     */
    public double distance;
    public int floorChanges;
    public boolean gpsLocked;
    double anchorLat;
    double anchorLon;
    private final List<RoutePoint> points = new ArrayList<>();
    private double area;

    /**
     * Sets the outline; the anchor becomes the mean of its corners.
     */
    void setPoints(List<RoutePoint> list) {
        points.clear();
        points.addAll(list);
        double lat = 0;
        double lon = 0;
        int n = 0;
        for (int i = 0; i < points.size(); i++) {
            RoutePoint p = points.get(i);
            // a closed ring repeats its first corner at the end
            if (i == points.size() - 1 && i > 0 && p.lat == points.get(0).lat && p.lon == points.get(0).lon) {
                break;
            }
            lat += p.lat;
            lon += p.lon;
            n++;
        }
        if (n > 0) {
            anchorLat = lat / n;
            anchorLon = lon / n;
        }
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            RoutePoint a = points.get(i);
            RoutePoint b = points.get((i + 1) % points.size());
            sum += a.lon * b.lat - b.lon * a.lat;
        }
        area = Math.abs(sum) / 2;
    }

    public List<RoutePoint> getPoints() {
        return points;
    }

    /**
     * Even-odd test against the outline.
     */
    @Override
    public boolean contains(double lat, double lon) {
        int n = points.size();
        if (n < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            RoutePoint pi = points.get(i);
            RoutePoint pj = points.get(j);
            if ((pi.lat > lat) != (pj.lat > lat)
                    && lon < (pj.lon - pi.lon) * (lat - pi.lat) / (pj.lat - pi.lat) + pi.lon) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    double getArea() {
        return area;
    }

    public String getName() {
        return label;
    }

    /**
     * The floor order of the place's floor, 0 without one.
     */
    int getFloor() {
        return mapData == null ? 0 : mapData.order;
    }

    String getDirName() {
        return mapData == null ? null : mapData.dirName;
    }

    /**
     * The name of the place's floor as the engine lists floors.
     */
    public String getFloorName() {
        return mapData == null ? null : mapData.name;
    }

    /**
     * The title of the place's floor, as shown to the user.
     */
    public String getFloorTitle() {
        return mapData == null ? "" : mapData.kind;
    }

    /**
     * The level of the place's floor, as getAccuracyLevel reports levels.
     */
    public int getFloorIndex() {
        return mapData == null ? Integer.MAX_VALUE : mapData.level;
    }

    public double getLatitude() {
        return anchorLat;
    }

    public double getLongitude() {
        return anchorLon;
    }

    double getX() {
        return anchorLon;
    }

    double getY() {
        return anchorLat;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Nearer places first by their last route distance; places of equal distance by size.
     */
    static class DistanceComparator implements Comparator<Feature> {
        @Override
        public int compare(Feature a, Feature b) {
            int c = Double.compare(a.distance, b.distance);
            return c != 0 ? c : Double.compare(a.area, b.area);
        }
    }
}
