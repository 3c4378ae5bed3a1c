package com.fenrovia.engine;

import android.content.Context;
import android.location.Location;

import com.fenrovia.engine.core.model.LatLng;

/**
 * The last outdoor position handed to the engine, with its accuracy. Positions come in through
 * onLocation or setPosition; there is no receiver polling here.
 */
class LocationTracker {

    /**
     * Fixes at least this exact (meters) count as good.
     */
    double accuracyThreshold = 20;
    boolean gpsActive;
    private final Context context;
    private double latitude = Double.NaN;
    private double longitude = Double.NaN;
    private double accuracy = Double.MAX_VALUE;
    private long fixTime;

    LocationTracker(Context context) {
        this.context = context;
    }

    void onLocation(Location location) {
        if (location == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.hasAccuracy() ? location.getAccuracy() : accuracyThreshold;
        fixTime = System.currentTimeMillis();
    }

    /**
     * A position set by hand (x first: latitude holds the longitude).
     */
    void setPosition(LatLng position) {
        longitude = position.latitude;
        latitude = position.longitude;
        accuracy = 0;
        fixTime = System.currentTimeMillis();
    }

    /**
     * Drops a fix older than 30 s.
     */
    void refresh() {
        if (fixTime != 0 && System.currentTimeMillis() - fixTime > 30000L) {
            latitude = Double.NaN;
            longitude = Double.NaN;
            accuracy = Double.MAX_VALUE;
            fixTime = 0;
        }
    }

    boolean hasFix() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }

    double getAccuracy() {
        return accuracy;
    }

    double getLatitude() {
        return latitude;
    }

    double getLongitude() {
        return longitude;
    }

    void stop() {
        gpsActive = false;
    }
}
