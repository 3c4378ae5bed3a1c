package com.fenrovia.engine;

/**
 * A position worked out from received signals: where, on which floor, how exact, and whether it
 * is usable at all.
 */
class FixResult {

    boolean valid;
    MapDataLoader floor;
    double latitude = Double.NaN;
    double longitude = Double.NaN;
    /**
     * Estimated error in meters.
     */
    double accuracy;
}
