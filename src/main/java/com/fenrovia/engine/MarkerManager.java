package com.fenrovia.engine;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.overlay.BitmapMarker;
import com.fenrovia.engine.overlay.ListOverlay;
import com.fenrovia.engine.overlay.OverlayMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap markers placed on the current floor of a map view, in a layer of their own.
 */
public class MarkerManager {

    final SailsMapView mapView;
    final ListOverlay layer = new ListOverlay();
    private final List<MarkerItem> markers = new ArrayList<>();

    MarkerManager(SailsMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Adds a marker centered on the point (x first); data is kept for the caller.
     */
    public MarkerItem addMarker(LatLng position, Bitmap bitmap, Object data) {
        if (!mapView.getDynamicOverlays().contains(layer)) {
            mapView.getDynamicOverlays().add(0, layer);
        }
        MarkerItem item = new MarkerItem(position, bitmap, data);
        markers.add(item);
        layer.getOverlayItems().add(item);
        mapView.invalidate();
        return item;
    }

    public void removeMarker(MarkerItem item) {
        markers.remove(item);
        layer.getOverlayItems().remove((OverlayMarker) item);
        mapView.invalidate();
    }

    public List<MarkerItem> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clearMarkers() {
        markers.clear();
        layer.getOverlayItems().clear();
        mapView.invalidate();
    }

    /**
     * The topmost marker whose bitmap covers the pixel, or null.
     */
    MarkerItem findMarker(int x, int y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerItem item = markers.get(i);
            Bitmap bitmap = item.getBitmap();
            if (bitmap == null || item.getPosition() == null) {
                continue;
            }
            Point p = mapView.getProjection().toPixels(item.getPosition(), null);
            if (Math.abs(x - p.x) <= bitmap.getWidth() / 2 && Math.abs(y - p.y) <= bitmap.getHeight() / 2) {
                return item;
            }
        }
        return null;
    }

    /**
     * A marker with the object it stands for.
     */
    public static class MarkerItem extends BitmapMarker {

        private final Object data;

        public MarkerItem(LatLng position, Bitmap bitmap, Object data) {
            super(position, bitmap);
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
