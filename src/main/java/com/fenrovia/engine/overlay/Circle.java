/*
 * Draws a circle at a map point whose pixel radius follows the zoom, because each draw multiplies
 * the radius in map units by the projection's pixels per unit.
 */
package com.fenrovia.engine.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.fenrovia.engine.core.model.LatLng;

/**
 * A circle around a point; the radius is in map units and scales with the zoom.
 */
public class Circle extends OverlayMarker {

    private LatLng center;
    private float radius;
    private final Paint fillPaint;
    private final Paint strokePaint;

    public Circle(LatLng center, float radius, Paint fillPaint, Paint strokePaint) {
        this.center = center;
        this.radius = radius;
        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        // A radius of zero or below draws nothing.
        if (center == null || radius <= 0) {
            return;
        }
        Point p = projection.toPixels(center, null);
        // For example, radius 2 at scale 15 gives 30 pixels. Either paint may be null and is then
        // skipped, and the fill is drawn first so the stroke lies on top.
        float r = (float) (radius * projection.getScale());
        if (fillPaint != null) {
            canvas.drawCircle(p.x, p.y, r, fillPaint);
        }
        if (strokePaint != null) {
            canvas.drawCircle(p.x, p.y, r, strokePaint);
        }
    }
}
