package com.fenrovia.engine;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The positioning state of a controller and the geometry it needs: the building's floors and path
 * graph, the placed beacons, the last fixes, the areas of special kinds and the listeners. The
 * radios (Bluetooth scan, Wi-Fi scan, compass, motion) are devices: the scanner here only holds
 * the readings handed in through updateMarkers.
 */
class GeoMath {

    private static final double EARTH_RADIUS = 6371000.0;

    final Context context;
    IndoorPositioner routeGraph;
    int modeFlags;
    boolean loaded;
    boolean started;
    boolean simulated;
    boolean gpsMode;
    boolean gpsEnabled;
    boolean beaconPriority;
    boolean positionLocked;
    boolean rawPositionOnly;
    double scale = 1;
    float routeHeading = Float.MAX_VALUE;
    MapDataLoader selectedFloor;
    MapDataLoader currentFloor;
    MapController.BeaconState beaconState = MapController.BeaconState.STATUS_UNAVAILABLE;
    List<MapController.RoutePoint> pathPoints;

    final ArrayList<Feature> lockAreas = new ArrayList<>();
    final ArrayList<Feature> plazaAreas = new ArrayList<>();
    final ArrayList<Feature> freedomAreas = new ArrayList<>();
    final ArrayList<Feature> boundaryAreas = new ArrayList<>();
    final ArrayList<Feature> parkingAreas = new ArrayList<>();

    LocationTracker locationTracker;
    final BeaconScanner beaconScanner = new BeaconScanner();
    final Orientation orientation = new Orientation();
    final ProximityManager proximityManager = new ProximityManager();
    final MotionSensor motionSensor = new MotionSensor();

    MapController.BeaconStateListener beaconStateListener;
    MapController.MapNameListener mapNameListener;
    MapController.StatusListener statusListener;
    MapController.MapRenderListener renderListener;
    /**
     * Told after every position update.
     */
    MapController.StopListener stopListener;

    /**
     * Beacons placed on the map (beacon.xml), by Bluetooth id.
     */
    private final List<Beacon> placedBeacons = new ArrayList<>();
    private final Map<Long, Beacon> beaconIndex = new HashMap<>();
    private FixResult beaconFix;
    private FixResult wifiFix;

    GeoMath(Context context) {
        this.context = context;
    }

    /**
     * Great-circle distance in meters.
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Initial bearing from the first point to the second, in degrees clockwise from north (0 to
     * 360).
     */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLon) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    boolean hasMode(int mode) {
        return (modeFlags & mode) != 0;
    }

    void setMode(int flags) {
        modeFlags = flags;
    }

    FixResult getWifiFix() {
        return wifiFix;
    }

    FixResult getBeaconFix() {
        return beaconFix;
    }

    void startScanning() {
        beaconScanner.scanning = true;
    }

    void stopScanning() {
        beaconScanner.scanning = false;
    }

    /**
     * Loads the building in dir: floorlist.xml and each floor's files, and the path graph over
     * all floors. The first floor becomes the current and selected one.
     */
    void parseMap(File dir) throws IOException, XmlPullParserException {
        loaded = false;
        routeGraph = new IndoorPositioner(dir.getName(), dir.getName());
        routeGraph.dataDir = dir;
        routeGraph.hasFloorData = routeGraph.loadFloorList(dir);
        currentFloor = routeGraph.floors.isEmpty() ? null : routeGraph.floors.get(0);
        selectedFloor = currentFloor;
    }

    /**
     * Reads beacon.xml of the building, when there is one: its "node" elements with the beacon
     * tags.
     */
    void parseBeacons(File dir) throws IOException, XmlPullParserException {
        placedBeacons.clear();
        File file = new File(dir, "beacon.xml");
        if (!file.exists() || routeGraph == null) {
            return;
        }
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file));
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            parser.nextTag();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("node")) {
                    Beacon beacon = routeGraph.parseBeacon(parser);
                    if (beacon != null) {
                        placedBeacons.add(beacon);
                    }
                }
            }
        } finally {
            reader.close();
        }
    }

    /**
     * Indexes the placed beacons by their Bluetooth and Wi-Fi ids; the map counts as loaded after
     * this.
     */
    void buildIndex() {
        beaconIndex.clear();
        for (Beacon b : placedBeacons) {
            if (b.btId != 0) {
                beaconIndex.put(b.btId, b);
            }
            if (b.wifiId != 0) {
                beaconIndex.put(b.wifiId, b);
            }
        }
        loaded = true;
    }

    /**
     * A position from readings: the mean of the placed beacons heard, weighted by signal (10^(rssi
     * / 20)), on the floor heard most. Not valid when no reading matches a placed beacon.
     */
    FixResult computeFix(List<Marker> markers) {
        FixResult fix = new FixResult();
        double sumW = 0;
        double lat = 0;
        double lon = 0;
        Map<MapDataLoader, Double> floorWeights = new HashMap<>();
        for (Marker marker : markers) {
            long id = marker.info.key != 0 ? marker.info.key : marker.info.id;
            Beacon placed = beaconIndex.get(id);
            if (placed == null) {
                continue;
            }
            double w = Math.pow(10, marker.getSmoothedValue() / 20.0);
            sumW += w;
            lat += placed.latitude * w;
            lon += placed.longitude * w;
            if (placed.floor != null) {
                Double old = floorWeights.get(placed.floor);
                floorWeights.put(placed.floor, old == null ? w : old + w);
            }
        }
        if (sumW <= 0) {
            return fix;
        }
        fix.latitude = lat / sumW;
        fix.longitude = lon / sumW;
        double best = -1;
        for (Map.Entry<MapDataLoader, Double> e : floorWeights.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                fix.floor = e.getKey();
            }
        }
        fix.accuracy = Math.max(MapStyle.minAccuracy, Math.min(MapStyle.maxAccuracy, 10.0 / Math.max(1, markers.size())));
        fix.valid = fix.floor != null;
        return fix;
    }

    /**
     * New readings: the scanner keeps them strongest first, the fix is worked out again, and the
     * update listener is told.
     */
    void updateMarkers(List<Marker> markers) {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, (a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Beacon> beacons = new ArrayList<>();
        List<Double> rssis = new ArrayList<>();
        for (Marker m : sorted) {
            beacons.add(m.info);
            rssis.add(m.getValue());
        }
        beaconScanner.beacons = beacons;
        beaconScanner.rssis = rssis;
        beaconFix = computeFix(sorted);
        if (beaconFix.valid) {
            currentFloor = beaconFix.floor;
            beaconScanner.accuracy = beaconFix.accuracy;
        }
        notifyUpdate();
    }

    void notifyUpdate() {
        if (stopListener != null) {
            stopListener.onStop();
        }
    }

    double getLatitude() {
        FixResult fix = hasMode(1) || hasMode(2) || hasMode(4) || hasMode(8) ? wifiFix : beaconFix;
        return fix != null && fix.valid ? fix.latitude : Double.NaN;
    }

    double getLongitude() {
        FixResult fix = hasMode(1) || hasMode(2) || hasMode(4) || hasMode(8) ? wifiFix : beaconFix;
        return fix != null && fix.valid ? fix.longitude : Double.NaN;
    }

    /**
     * The Bluetooth readings of the last scan, strongest first.
     */
    static class BeaconScanner {
        List<Beacon> beacons;
        List<Double> rssis;
        boolean scanning;
        double accuracy = MapStyle.maxAccuracy;

        void refresh() {
        }

        void reset() {
            beacons = null;
            rssis = null;
            accuracy = MapStyle.maxAccuracy;
        }

        double getAccuracy() {
            return accuracy;
        }
    }

    /**
     * The compass heading, raw and filtered.
     */
    static class Orientation {
        final Filter filter = new Filter();

        void reset() {
            filter.heading = 0;
            filter.rawHeading = 0;
        }

        void setHeading(double heading) {
            filter.rawHeading = heading;
            filter.heading = heading;
        }

        static class Filter {
            double maxDistance = 200D;
            double heading;
            double rawHeading;
        }
    }

    /**
     * Nearby-beacon results; release hands the radio back.
     */
    static class ProximityManager {
        boolean enabled = true;
        final List<Marker> results = new ArrayList<>();

        boolean release(MapController.ReadyListener listener) {
            results.clear();
            enabled = false;
            listener.onReady();
            return true;
        }
    }

    /**
     * The step and motion sensors.
     */
    static class MotionSensor {
        int steps;

        void reset() {
            steps = 0;
        }
    }
}
