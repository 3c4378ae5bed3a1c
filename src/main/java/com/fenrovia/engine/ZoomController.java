package com.fenrovia.engine;

/**
 * Gain and damping of the position smoothing.
 */
class ZoomController {

    static double gain = 5D;
    static double damping = 1D;

    private ZoomController() {
    }

    static void setGain(double value) {
        gain = value;
    }

    static void setDamping(double value) {
        damping = value;
    }
}
