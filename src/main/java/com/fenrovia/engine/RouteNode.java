package com.fenrovia.engine;

/**
 * A Wi-Fi access point of a floor's AP list; lists of them are sorted by id.
 */
class RouteNode implements Comparable<RouteNode> {

    final long id;
    final String ssid;
    int maxHoldPwd;
    int version;

    RouteNode(long id, String ssid) {
        this.id = id;
        this.ssid = ssid;
    }

    @Override
    public int compareTo(RouteNode other) {
        return Long.compare(id, other.id);
    }
}
