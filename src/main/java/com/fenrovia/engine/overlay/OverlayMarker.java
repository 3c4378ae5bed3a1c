package com.fenrovia.engine.overlay;

import android.graphics.Canvas;

/**
 * Something drawn over the map: a marker, a circle, a line.
 */
public abstract class OverlayMarker {

    /**
     * Draws the item with the projection of the current frame.
     */
    public abstract void draw(Canvas canvas, Projection projection);
}
