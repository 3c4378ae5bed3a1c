/*
 * Immutable record of a parked car: the place name, the floor name, the latitude, the longitude
 * and the park time. CarState saves and reads it, updateCarOverlay places the car pin from it, and
 * the find-car dialog plans a route to it.
 */
package com.quarovia.ipsmap.data.model;

import java.util.Date;

/**
 * Where the user left the car: the place, its floor and position, and when.
 */
public class ParkingRecord {

    private final String region;
    private final String floor;
    private final double latitude;
    private final double longitude;
    /**
     * Null when no time was known. CarState stores a null time as 0 and turns a stored 0 back into
     * null.
     */
    private final Date parkTime;

    public ParkingRecord(String region, String floor, double latitude, double longitude, Date parkTime) {
        this.region = region;
        this.floor = floor;
        this.latitude = latitude;
        this.longitude = longitude;
        this.parkTime = parkTime;
    }

    public String getRegion() {
        return region;
    }

    public String getFloor() {
        return floor;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getParkTime() {
        return parkTime;
    }
}
