package com.fenrovia.engine.overlay;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layer of overlay items, drawn in list order.
 */
public class ListOverlay {

    private final List<OverlayMarker> items = new CopyOnWriteArrayList<>();

    /**
     * The live list; adding or removing items changes what is drawn.
     */
    public List<OverlayMarker> getOverlayItems() {
        return items;
    }

    public void draw(Canvas canvas, Projection projection) {
        for (OverlayMarker item : new ArrayList<>(items)) {
            if (item != null) {
                item.draw(canvas, projection);
            }
        }
    }
}
