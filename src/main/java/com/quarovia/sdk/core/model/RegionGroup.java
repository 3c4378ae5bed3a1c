/*
 * Groups places under a title, subtitle and label, with an expanded flag for display and an int
 * order, which alone decides sorting.
 */
package com.quarovia.sdk.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of one genre, shown as a titled row of tags; groups sort by their order.
 */
public class RegionGroup implements Comparable<RegionGroup> {

    private String title;
    private String subtitle;
    private boolean expanded;
    private int order;
    private String label;
    /**
     * Starts as an empty list, so getRegions returns non-null until setRegions(null); setRegions
     * keeps the caller's list rather than copying it.
     */
    private List<LocationRegionData> regions = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<LocationRegionData> getRegions() {
        return regions;
    }

    public void setRegions(List<LocationRegionData> regions) {
        this.regions = regions;
    }

    @Override
    public int compareTo(RegionGroup other) {
        // The three-way compare avoids the overflow that order - other.order could hit. For
        // example, 5 against 3 gives 1, and equal orders give 0, so such groups tie when sorted.
        return order < other.order ? -1 : (order == other.order ? 0 : 1);
    }
}
