package com.fenrovia.engine;

/**
 * Settings shared by all controllers: the controller in use, the start-up flags and the floor of
 * a simulated position.
 */
class SailsConfig {

    /**
     * The floor a simulated (mock) position is on.
     */
    static MapDataLoader simulatedFloor;
    static int flags;
    static int downloadTries = 3;
    static int minutesInit;
    private static MapController attached;
    private static MapController registered;

    private SailsConfig() {
    }

    static void attach(MapController controller) {
        attached = controller;
    }

    /**
     * Makes the controller the one whose state counts, e.g. for GPS mode.
     */
    static void register(MapController controller) {
        registered = controller;
    }

    static void configure(int newFlags, int tries, int minutes) {
        flags = newFlags;
        downloadTries = tries;
        minutesInit = minutes;
    }

    /**
     * True when the flags ask for GPS (2048) and the controller in use has a GPS fix.
     */
    static boolean isGpsMode() {
        if ((flags & 2048) != 2048) {
            return false;
        }
        MapController controller = registered != null ? registered : attached;
        return controller != null && controller.state != null && controller.state.locationTracker != null
                && controller.state.locationTracker.hasFix();
    }
}
