/*
 * Holds the center and zoom level of one map view, and asks that view to redraw after each change.
 * Zoom is always clamped into the view's limits. onZoomChanged fires only when the clamped value
 * actually differs. setZoomLimits reclamps the current level through setZoomLevel.
 */
package com.fenrovia.engine;

import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.core.model.MapPosition;

/**
 * Center and zoom level of a map view. Changes redraw the view.
 */
public class MapViewPosition {

    private final BaseMapView mapView;
    private LatLng center = new LatLng(0, 0);
    private float zoomLevel = 17;
    private float zoomMin = 0;
    private float zoomMax = 24;

    MapViewPosition(BaseMapView mapView) {
        this.mapView = mapView;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        // A null center is ignored and causes no redraw.
        if (center != null) {
            this.center = center;
            mapView.invalidate();
        }
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Kept between the zoom limits of the view.
     */
    public void setZoomLevel(float zoom) {
        float old = zoomLevel;
        // With limits 0..24, a request of 30 gives 24 and -2 gives 0; if min exceeds max, min
        // wins.
        zoomLevel = Math.max(zoomMin, Math.min(zoomMax, zoom));
        mapView.invalidate();
        if (old != zoomLevel) {
            mapView.onZoomChanged(zoomLevel);
        }
    }

    public void setMapPosition(MapPosition position) {
        setCenter(position.center);
        setZoomLevel(position.zoomLevel);
    }

    public MapPosition getMapPosition() {
        return new MapPosition(center, zoomLevel);
    }

    void setZoomLimits(float min, float max) {
        zoomMin = min;
        zoomMax = max;
        // Only a level outside the new limits is pushed back through setZoomLevel, which clamps it
        // and notifies.
        if (zoomLevel < min || zoomLevel > max) {
            setZoomLevel(zoomLevel);
        }
    }
}
