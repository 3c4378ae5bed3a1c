package com.quarovia.ipsmap.model;

/**
 * A floor-change marker of a route: it stands where the route leaves startFloor for endFloor.
 * Tapping it shows the floor it names.
 */
public class MarkerItem {

    private final String startFloor;
    private final String endFloor;

    public MarkerItem(String startFloor, String endFloor) {
        this.startFloor = startFloor;
        this.endFloor = endFloor;
    }

    public String getStartFloor() {
        return startFloor;
    }

    public String getEndFloor() {
        return endFloor;
    }
}
