package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi access points a floor positions with. Kind 1 includes and kind 0 excludes an AP; an id
 * of 0 matches any id and a null prefix any SSID.
 */
class WifiIndex {

    private final List<Entry> entries = new ArrayList<>();

    WifiIndex add(long id, String ssid, String prefix, int kind) {
        entries.add(new Entry(id, ssid, prefix, kind));
        return this;
    }

    /**
     * True when an including entry matches and no excluding one does.
     */
    boolean accepts(long id, String ssid) {
        boolean in = false;
        for (Entry e : entries) {
            if (e.matches(id, ssid)) {
                if (e.kind == 0) {
                    return false;
                }
                if (e.kind == 1) {
                    in = true;
                }
            }
        }
        return in;
    }

    private static class Entry {
        final long id;
        final String ssid;
        final String prefix;
        final int kind;

        Entry(long id, String ssid, String prefix, int kind) {
            this.id = id;
            this.ssid = ssid;
            this.prefix = prefix;
            this.kind = kind;
        }

        boolean matches(long otherId, String otherSsid) {
            return (id == 0L || id == otherId)
                    && (prefix == null || (otherSsid != null && otherSsid.startsWith(prefix)));
        }
    }
}
