package com.fenrovia.engine;

/**
 * Tuning of the position filter: accuracy limits in meters and the counts of readings it works
 * with.
 */
class MapStyle {

    static double minAccuracy = 5D;
    static double maxAccuracy = 50D;
    static int minCount = 3;
    static int windowSize = 20;
    static int maxCount = 20;
    static int stepCount = 3;

    private MapStyle() {
    }
}
