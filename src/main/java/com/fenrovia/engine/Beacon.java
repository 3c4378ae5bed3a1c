package com.fenrovia.engine;

import java.util.Comparator;

/**
 * A radio beacon of the building: a Bluetooth LE tag, a Wi-Fi access point or both, with its
 * position and floor from beacon.xml, or an entry of a floor's BT AP list.
 */
public class Beacon {

    long id;
    long key;
    int version;
    String ssid;
    String displayName;
    /**
     * The device address as the scanner reports it; the first 8 characters name the vendor.
     */
    String identifier = "";
    double maxHoldPwd;
    MapDataLoader mapData;
    double longitude;
    double latitude;
    MapDataLoader floor;
    int beaconType;
    String wifiMac;
    long wifiId;
    String wifiSsid;
    int wifiPower;
    String btMac;
    long btId;
    String btName;
    double btPower;
    String storeLink;
    String pushLink;
    String pushName;
    IBeaconInfo iBeacon;

    /**
     * The iBeacon fields of a beacon.
     */
    static class IBeaconInfo {
        final String prefix;
        final String uuid;
        final String major;
        final String minor;
        /**
         * Signal strength at one meter.
         */
        final int txPower;

        IBeaconInfo(String prefix, String uuid, String major, String minor, int txPower) {
            this.prefix = prefix;
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
            this.txPower = txPower;
        }
    }

    /**
     * Orders beacons by id, for the merged beacon list of a building.
     */
    static class IdComparator implements Comparator<Beacon> {
        @Override
        public int compare(Beacon a, Beacon b) {
            return Long.compare(a.id, b.id);
        }
    }

    /**
     * Orders a floor's BT AP list by id, for binary search.
     */
    static class SortComparator implements Comparator<Beacon> {
        @Override
        public int compare(Beacon a, Beacon b) {
            return Long.compare(a.id, b.id);
        }
    }
}
