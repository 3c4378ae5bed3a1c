package com.quarovia.ipsmap.utils.keyboard;

/**
 * Undoes a KeyboardVisibilityWatcher registration.
 */
public interface WatcherRegistration {
    void unregister();
}
