package com.fenrovia.engine.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;

import com.fenrovia.engine.core.model.LatLng;

/**
 * The picture of a floor drawn under everything else. It spans its bitmap's size in map units
 * around a fixed origin, one unit per pixel scaled down by IMAGE_SCALE.
 */
public class ImageOverlay {

    /**
     * Map units per image pixel.
     */
    public static final double IMAGE_SCALE = 1e-5;
    private static final double ORIGIN_X = 0.0;
    private static final double ORIGIN_Y = 0.0;

    public Object mapView;
    private Bitmap bitmap;

    public ImageOverlay(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean hasBitmap() {
        return bitmap != null;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    /**
     * The middle of the picture, x first.
     */
    public LatLng getCenter() {
        if (bitmap == null) {
            return new LatLng(ORIGIN_X, ORIGIN_Y);
        }
        return new LatLng(ORIGIN_X + bitmap.getWidth() * IMAGE_SCALE / 2, ORIGIN_Y + bitmap.getHeight() * IMAGE_SCALE / 2);
    }

    public void draw(Canvas canvas, Projection projection) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Point a = projection.toPixels(new LatLng(ORIGIN_X, ORIGIN_Y + bitmap.getHeight() * IMAGE_SCALE), null);
        Point b = projection.toPixels(new LatLng(ORIGIN_X + bitmap.getWidth() * IMAGE_SCALE, ORIGIN_Y), null);
        canvas.drawBitmap(bitmap, null, new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)), null);
    }
}
