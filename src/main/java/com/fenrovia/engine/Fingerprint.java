package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A surveyed point of a floor with the signals measured there, strongest first. type is 0 for
 * Wi-Fi, 1 for Bluetooth LE and -1 when unknown.
 */
class Fingerprint {

    final double longitude;
    final double latitude;
    int type = -1;
    double magC;
    double magD;
    boolean magB;
    final List<RouteNode> wifiAps = new ArrayList<>();
    final List<Double> wifiStrengths = new ArrayList<>();
    final List<Beacon> beacons = new ArrayList<>();
    final List<Double> beaconStrengths = new ArrayList<>();

    Fingerprint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * An AP of a floor with its place in the fingerprints' signal lists.
     */
    static class ApReference {
        final long id;
        final int index;

        ApReference(long id, int index) {
            this.id = id;
            this.index = index;
        }
    }
}
