package com.fenrovia.engine;

/**
 * Told when the GPS source starts or stops delivering.
 */
public interface GpsListener {
    void onGpsStateChanged(boolean running);
}
