package com.fenrovia.engine;

/**
 * One received signal of a beacon: the raw strength and a smoothed value.
 */
class Marker {

    final Beacon info;
    private double value;
    private double smoothed = Double.NaN;

    Marker(Beacon info) {
        this.info = info;
    }

    void setValue(double value) {
        this.value = value;
    }

    double getValue() {
        return value;
    }

    /**
     * Folds the current value into the smoothed one (weight 0.3 for the new reading).
     */
    void update() {
        smoothed = Double.isNaN(smoothed) ? value : smoothed * 0.7 + value * 0.3;
    }

    double getSmoothedValue() {
        return Double.isNaN(smoothed) ? value : smoothed;
    }
}
