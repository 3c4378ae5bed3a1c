package com.quarovia.sdk.core.model;

import java.util.ArrayList;

/**
 * The places of the map that is open, kept for searches made while it is open. The map screen
 * fills it once the map data is loaded.
 */
public class RegionCache {

    private static final RegionCache INSTANCE = new RegionCache();

    private final ArrayList<LocationRegionData> regions = new ArrayList<>();

    private RegionCache() {
    }

    public static RegionCache getInstance() {
        return INSTANCE;
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<LocationRegionData> getRegions() {
        return regions;
    }

    public void setRegions(java.util.List<LocationRegionData> list) {
        regions.clear();
        if (list != null) {
            regions.addAll(list);
        }
    }
}
