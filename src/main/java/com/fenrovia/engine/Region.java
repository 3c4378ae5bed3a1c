package com.fenrovia.engine;

import java.util.Comparator;

/**
 * An area of a floor that the map can be tapped on. Regions of the map data are Features.
 */
public abstract class Region {

    /**
     * The kind of area, e.g. "store", "facility", "boundary"; null when the data gives none.
     */
    public String type;

    /**
     * True when the point lies inside the area.
     */
    public abstract boolean contains(double lat, double lon);

    /**
     * Size of the area, in square map units.
     */
    abstract double getArea();

    /**
     * Smaller areas first, so a tap picks the innermost region.
     */
    public static class RegionComparator implements Comparator<Region> {
        @Override
        public int compare(Region a, Region b) {
            return Double.compare(a.getArea(), b.getArea());
        }
    }
}
