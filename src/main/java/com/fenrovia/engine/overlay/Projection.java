package com.fenrovia.engine.overlay;

import android.graphics.Point;

import com.fenrovia.engine.core.model.LatLng;

/**
 * Turns map points into view pixels and back, for the current center, zoom and rotation.
 */
public interface Projection {

    /**
     * The pixel of a point; out is reused when given.
     */
    Point toPixels(LatLng point, Point out);

    LatLng fromPixels(int x, int y);

    /**
     * Pixels per map unit at the current zoom.
     */
    double getScale();
}
