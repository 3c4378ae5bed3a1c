/*
 * Runs a repeating task on a main-looper Handler. start rewinds to the first record, tells the GPS
 * listener and posts the playback task. That task turns each record's entries into Markers scaled
 * by the sensitivity, hands them to the Listener, then posts itself again. stop clears the running
 * flag and removes pending posts, so a task already queued returns without posting again.
 * setRecords must come before start, because start does nothing while the record list is empty.
 */
package com.fenrovia.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The outdoor/recorded signal source. This device has no GPS receiver of its own here: start()
 * plays back the recorded route records given with setRecords, one record per second, as beacon
 * readings; without records there is nothing to start.
 */
class GpsManager {

    private final List<RouteRecord> records = new ArrayList<>();
    private GpsListener gpsListener;
    private Listener listener;
    private float sensitivity = 1f;
    private Handler handler;
    private int position;
    private boolean running;

    /**
     * Returns false with nothing posted and no listener called when no records are set.
     */
    boolean start() {
        if (records.isEmpty()) {
            return false;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        running = true;
        position = 0;
        if (gpsListener != null) {
            gpsListener.onGpsStateChanged(true);
        }
        // Removes any earlier post first, so a second start does not run two playback loops at
        // once.
        handler.removeCallbacks(playback);
        handler.post(playback);
        return true;
    }

    void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(playback);
        }
        if (gpsListener != null) {
            gpsListener.onGpsStateChanged(false);
        }
    }

    /**
     * Starts the playback over from the first record.
     */
    void reset() {
        // Only rewinds the position; a running playback keeps going and plays the first record on
        // its next tick.
        position = 0;
        if (listener != null) {
            listener.onReset();
        }
    }

    void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    void setGpsListener(GpsListener gpsListener) {
        this.gpsListener = gpsListener;
    }

    void setRecords(List<RouteRecord> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    private final Runnable playback = new Runnable() {
        @Override
        public void run() {
            if (!running || records.isEmpty()) {
                return;
            }
            // The modulo wraps playback: with 3 records, positions 0, 1, 2 and 3 play records 0,
            // 1, 2 and 0, so it loops until stop.
            RouteRecord record = records.get(position % records.size());
            position++;
            if (listener != null && record.entries != null) {
                List<Marker> markers = new ArrayList<>();
                for (RouteRecord.RouteEntry entry : record.entries) {
                    Beacon beacon = new Beacon();
                    beacon.id = entry.timestampMs;
                    beacon.key = entry.timestampMs;
                    Marker marker = new Marker(beacon);
                    // With sensitivity 1.5, an entry value of -60 becomes -90 before update.
                    marker.setValue(entry.value * sensitivity);
                    marker.update();
                    markers.add(marker);
                }
                listener.onMarkers(markers);
            }
            // The task posts itself again even without a listener, so the position keeps
            // advancing.
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Receives what the source delivers.
     */
    interface Listener {
        void onLocation(android.location.Location location);

        void onReset();

        void onMarkers(List<Marker> markers);

        void onHeading(double heading);
    }
}
