/*
 * Builds a route record from markers. loadEntries turns each marker into a timestamped value
 * entry, sets the route type to 3 and stamps the record with the current wall-clock time in
 * milliseconds.
 */
package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

public class RouteRecord {
    public double avgSpeed;
    public double distance;
    public int count;
    public double minSpeed;
    public double maxSpeed;
    public double totalDistance;
    public long timestamp;
    public List<RouteEntry> entries;
    public int routeType;

    public static class RouteEntry {
        public long timestampMs;
        public double value;
    }

    public int getRouteType() {
        return this.routeType;
    }

    public RouteRecord loadEntries(List<Marker> feedbackEntries) {
        this.routeType = 3;
        List<RouteRecord.RouteEntry> routeEntries = new ArrayList<>();

        for (Marker marker : feedbackEntries) {
            RouteEntry entry = new RouteEntry();
            // timestampMs is copied from the marker's info id, not read from a clock.
            entry.timestampMs = marker.info.id;
            entry.value = marker.getValue();
            routeEntries.add(entry);
        }

        this.entries = routeEntries;
        this.timestamp = System.currentTimeMillis();
        return this;
    }
}
