package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded sample of the positioning sensors: the Bluetooth readings of a scan and the
 * step count, heading and GPS values taken with it.
 */
public class ScanRecord {

    public int type;
    public int step;
    public long timestamp;
    public double heading;
    public List<Entry> entries;
    public double longitude;
    public double latitude;
    public double accuracy;
    public double speed;

    public void setEntries(ArrayList<Entry> list) {
        entries = list;
    }

    /**
     * One beacon heard in a scan, with its signal strength.
     */
    public static class Entry {
        public long id;
        public double rssi;
    }
}
