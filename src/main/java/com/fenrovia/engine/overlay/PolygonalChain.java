/*
 * Holds the points of a line in a list it owns. The constructor and setPoints copy points in,
 * while getPoints hands out that live list.
 */
package com.fenrovia.engine.overlay;

import com.fenrovia.engine.core.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a line; a null list starts it empty.
 */
public class PolygonalChain {

    private final List<LatLng> points = new ArrayList<>();

    public PolygonalChain(List<LatLng> points) {
        if (points != null) {
            this.points.addAll(points);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> newPoints) {
        // Copying first keeps setPoints correct when it is given its own live list, which clear
        // would otherwise empty first; null just clears.
        List<LatLng> copy = newPoints != null ? new ArrayList<>(newPoints) : null;
        points.clear();
        if (copy != null) {
            points.addAll(copy);
        }
    }
}
