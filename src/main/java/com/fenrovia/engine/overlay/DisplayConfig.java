package com.fenrovia.engine.overlay;

/**
 * Display values shared by the map views and the engine.
 */
public class DisplayConfig {

    /**
     * Screen density (pixels per dp); set by the map controller and the map view.
     */
    public static float density = 1.0f;

    private DisplayConfig() {
    }
}
