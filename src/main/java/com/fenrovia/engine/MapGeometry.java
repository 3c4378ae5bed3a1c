package com.fenrovia.engine;

/**
 * Shapes read from the map files.
 */
class MapGeometry {

    private MapGeometry() {
    }

    /**
     * A tagged node of an OSM-style map file: its position, type, device address, a bearing or
     * offset and a height.
     */
    static class BeaconInfo {

        final int id;
        final String type;
        final double longitude;
        final double latitude;
        final String address;
        final double offset;
        final double height;

        BeaconInfo(int id, String type, double longitude, double latitude, String address, double offset, double height) {
            this.id = id;
            this.type = type;
            this.longitude = longitude;
            this.latitude = latitude;
            this.address = address;
            this.offset = offset;
            this.height = height;
        }
    }
}
