/*
 * A mutable holder for one stay record: a region name or a list of regions, floor, entry and leave
 * times, a geo point, duration, user description and phone number. Each field has a plain getter
 * and setter with no checks, so object fields start null, durationTime 0 and lastOne false.
 */
package com.quarovia.sdk.core.model;

import com.parse.ParseGeoPoint;

import java.util.ArrayList;
import java.util.Date;

/**
 * One stay of a device in a positioning area, as the track list shows it. lastOne marks the last
 * record of a day.
 */
public class BackgroundData {

    private String locationRegion;
    /**
     * A raw ArrayList, so nothing here fixes the element type; readers must cast what they take
     * out.
     */
    private ArrayList locationRegions;
    private String floorName;
    private Date enterAt;
    private Date leaveAt;
    private ParseGeoPoint lonLat;
    /**
     * Stored on its own: setting enterAt or leaveAt does not recompute it, so a caller that
     * changes the times must set this too.
     */
    private int durationTime;
    private String userDescription;
    private String phoneNumber;
    private boolean lastOne;

    public String getLocationRegion() {
        return locationRegion;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this record.
     */
    public ArrayList getLocationRegions() {
        return locationRegions;
    }

    public void setLocationRegions(ArrayList locationRegions) {
        this.locationRegions = locationRegions;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Returns the stored Date object, not a copy; mutating it changes this record's entry time.
     */
    public Date getEnterAt() {
        return enterAt;
    }

    public void setEnterAt(Date enterAt) {
        this.enterAt = enterAt;
    }

    public Date getLeaveAt() {
        return leaveAt;
    }

    public void setLeaveAt(Date leaveAt) {
        this.leaveAt = leaveAt;
    }

    public ParseGeoPoint getLonLat() {
        return lonLat;
    }

    public void setLonLat(ParseGeoPoint lonLat) {
        this.lonLat = lonLat;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }
}
