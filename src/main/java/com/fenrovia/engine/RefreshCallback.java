package com.fenrovia.engine;

/**
 * Asks the map view for a refresh of its locator, e.g. when updates start.
 */
interface RefreshCallback {
    void onRefresh();
}
