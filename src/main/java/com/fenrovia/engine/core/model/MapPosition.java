package com.fenrovia.engine.core.model;

/**
 * A map center with a zoom level.
 */
public class MapPosition {

    public final LatLng center;
    public final float zoomLevel;

    public MapPosition(LatLng center, float zoomLevel) {
        this.center = center;
        this.zoomLevel = zoomLevel;
    }
}
