/*
 * Holds a place's descriptive fields, which no setter can change after construction, plus a
 * building name, a position and flags that the map screen sets later. The two four-argument
 * constructors differ only in parameter types: two doubles give a positioned place with no type,
 * and four strings give a typed place at longitude and latitude 0. compareTo orders places by
 * floor name and then by name, using a string compare that puts nulls first, and toString prints
 * the name with the floor in brackets.
 */
package com.quarovia.sdk.core.model;

import java.io.Serializable;

/**
 * A place of the map as lists and search results show it: its name and floor, and what the map
 * screen works out for it (distance, same floor, selection). Location-share members use the same
 * type, with a user id and a sharing flag.
 */
public class LocationRegionData implements Serializable, Comparable<LocationRegionData> {

    private String name;
    private String floorName;
    private String type;
    private String subtype;
    private String description;
    private String buildingName;
    private double longitude;
    private double latitude;
    /**
     * Holds whatever distance the caller last set; no method here computes it, and compareTo
     * ignores it.
     */
    private double distanceTemp;
    private boolean first;
    private boolean sameFloor;
    private boolean selected;
    private boolean sharing;
    private boolean active;
    private String userId;

    /**
     * A place found by the server with its position.
     */
    public LocationRegionData(String name, String floorName, double longitude, double latitude) {
        // Here type, subtype and description stay null.
        this.name = name;
        this.floorName = floorName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * A place of a genre, without a position.
     */
    public LocationRegionData(String name, String type, String subtype, String floorName) {
        // Here longitude and latitude stay 0.0 until setPosition is called.
        this.name = name;
        this.type = type;
        this.subtype = subtype;
        this.floorName = floorName;
    }

    public LocationRegionData(String name, String type, String subtype, String floorName, String description) {
        // Delegates to the four-string constructor, so the position is likewise left at 0.0.
        this(name, type, subtype, floorName);
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getDescription() {
        return description;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Longitude comes first, in the same order as the positioned constructor.
     */
    public void setPosition(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getDistanceTemp() {
        return distanceTemp;
    }

    public void setDistanceTemp(double distanceTemp) {
        this.distanceTemp = distanceTemp;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isSameFloor() {
        return sameFloor;
    }

    public void setSameFloor(boolean sameFloor) {
        this.sameFloor = sameFloor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Places sort by floor name, then by name; missing values sort first.
     */
    @Override
    public int compareTo(LocationRegionData other) {
        // For example, floors "B1" and "F1" put "B1" first by String order, whatever the names;
        // the names are compared only when the floors are equal.
        int c = compare(floorName, other.floorName);
        return c != 0 ? c : compare(name, other.name);
    }

    /**
     * Cases: (null, null) gives 0, (null, "A") gives -1 and ("A", null) gives 1; otherwise this is
     * the case-sensitive String.compareTo.
     */
    private static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    @Override
    public String toString() {
        // A null part prints as the text null, so a place without a floor shows as "Lobby(null)".
        return name + "(" + floorName + ")";
    }
}
