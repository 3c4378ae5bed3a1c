package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The walkable paths of a floor, read from path.xml.
 */
class PathNetwork {

    /**
     * A path node with the nodes it is joined to; feature is the place it lies in, if any.
     */
    static class GeoNode {

        final int id;
        private final double longitude;
        private final double latitude;
        final List<GeoNode> neighbors = new ArrayList<>();
        Feature feature;

        GeoNode(int id, double longitude, double latitude) {
            this.id = id;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        double getLatitude() {
            return latitude;
        }

        double getLongitude() {
            return longitude;
        }
    }

    private PathNetwork() {
    }
}
