/*
 * Draws a bitmap centered on a map point and turned about its own middle. Each draw projects the
 * point to pixels, rebuilds one matrix that centers, rotates and moves the bitmap there, then
 * draws through it.
 */
package com.fenrovia.engine.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import com.fenrovia.engine.core.model.LatLng;

/**
 * A bitmap centered on a point, turned by a rotation in degrees. Without a bitmap nothing is drawn.
 */
public class BitmapMarker extends OverlayMarker {

    private LatLng position;
    private Bitmap bitmap;
    private float rotation;
    /**
     * Kept and reset on every draw rather than allocated per frame.
     */
    private final Matrix matrix = new Matrix();

    public BitmapMarker(LatLng position, Bitmap bitmap) {
        this.position = position;
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        if (bitmap == null || position == null) {
            return;
        }
        Point p = projection.toPixels(position, null);
        matrix.reset();
        // Order matters: shifting by half the size first puts the bitmap's middle at the origin,
        // so the rotation turns it in place. For example, a 40x20 bitmap moves by (-20, -10),
        // turns, then lands centered on p.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postTranslate(p.x, p.y);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
