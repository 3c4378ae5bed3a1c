package com.fenrovia.engine;

import com.fenrovia.engine.core.model.LatLng;

/**
 * Pins that can be tapped: a tap on a pin goes to the pin click listener.
 */
public class PinMarkerManager extends MarkerManager {

    OnPinMarkerClickListener onPinMarkerClickListener;
    private LatLng lastTap;
    private String lastTapFloor;

    PinMarkerManager(SailsMapView mapView) {
        super(mapView);
    }

    public void setOnPinMarkerClickListener(OnPinMarkerClickListener listener) {
        onPinMarkerClickListener = listener;
    }

    public void clearPinMarkers() {
        clearMarkers();
    }

    /**
     * Remembers where the map was last tapped, on the floor the engine shows.
     */
    void handleTap(int x, int y, MapController engine) {
        lastTap = mapView.getProjection().fromPixels(x, y);
        lastTapFloor = mapView.getCurrentBrowseFloorName();
    }

    /**
     * The point (x first) of the last tap, or null.
     */
    public LatLng getLastTap() {
        return lastTap;
    }

    public String getLastTapFloor() {
        return lastTapFloor;
    }

    public interface OnPinMarkerClickListener {
        void onPinMarkerClick(MarkerManager.MarkerItem marker);
    }
}
