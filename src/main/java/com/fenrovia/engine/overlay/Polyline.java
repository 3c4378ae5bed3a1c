/*
 * Draws a chain as one path, projecting the chain's current points on every draw, so edits to the
 * chain show on the next frame.
 */
package com.fenrovia.engine.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.fenrovia.engine.core.model.LatLng;

import java.util.List;

/**
 * A line through the points of a chain.
 */
public class Polyline extends OverlayMarker {

    private final PolygonalChain chain;
    private final Paint paint;

    public Polyline(PolygonalChain chain, Paint paint) {
        this.chain = chain;
        this.paint = paint;
    }

    public PolygonalChain getPolygonalChain() {
        return chain;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        List<LatLng> points = chain.getPoints();
        // Fewer than two points make no segment, so nothing is drawn.
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        // One Point is reused for every point, since toPixels fills the Point it is given.
        Point p = new Point();
        for (int i = 0; i < points.size(); i++) {
            projection.toPixels(points.get(i), p);
            // The first point starts the path; each later one adds a straight segment from the
            // previous.
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
