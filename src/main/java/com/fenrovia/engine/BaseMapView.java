/*
 * Renders one building floor and keeps the camera that every overlay draws through. A vector file
 * is parsed into Shape paths colored from a render.xml theme, or an ImageOverlay bitmap sets the
 * bounds. onDraw paints the background, bitmap, shapes, static overlays, track and dynamic
 * overlays through MapProjection, which converts between map units and pixels from
 * MapViewPosition's center and zoom plus rotationAngle. Scrolls move the center, held inside
 * mapBounds unless getRidOfMapBoundary was called. Pinches change zoom by log2 of the scale
 * factor. Taps go to onMapClick before onRegionTap.
 */
package com.fenrovia.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.overlay.ImageOverlay;
import com.fenrovia.engine.overlay.ListOverlay;
import com.fenrovia.engine.overlay.Projection;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The drawing surface of the map: a floor drawn from a vector map file (OSM-style nodes and ways)
 * or from a picture, the overlays above it, and pan, zoom and tap handling. Points are x first:
 * LatLng.latitude is the horizontal and LatLng.longitude the vertical coordinate.
 */
public class BaseMapView extends View {

    /**
     * Pixels per map unit at zoom 0; each zoom level doubles it.
     */
    private static final double BASE_SCALE = 256.0 / 360.0;
    /**
     * Meters per map unit (one degree).
     */
    private static final double METERS_PER_UNIT = 111320.0;

    protected boolean notBaseFloor = false;
    /**
     * Told on startUpdates, when set.
     */
    protected RefreshCallback refreshCallback;
    /**
     * Set by preloadRenderTheme: true once render.xml was read through, false if reading threw.
     */
    protected boolean renderLoaded = false;

    private final MapViewPosition mapViewPosition = new MapViewPosition(this);
    private final MapZoomControls zoomControls = new MapZoomControls();
    /**
     * Copy-on-write lists let overlays be added or removed while onDraw iterates them. Static
     * overlays draw below the track and dynamic ones above it.
     */
    private final List<ListOverlay> overlays = new CopyOnWriteArrayList<>();
    private final List<ListOverlay> dynamicOverlays = new CopyOnWriteArrayList<>();
    private ImageOverlay jpgOverlay;
    /**
     * Filled by loadVectorMap and read by onDraw. Unlike the overlay lists, it is a plain
     * ArrayList.
     */
    private final List<Shape> shapes = new ArrayList<>();
    /**
     * Keys are "k=v" taken from render.xml area elements, and values are {fill, stroke}.
     */
    private final Map<String, int[]> theme = new HashMap<>();
    /**
     * Box in map units, x first: left and right come from latitude, top and bottom from longitude.
     * It is null when no floor is loaded, which turns off the pan limit.
     */
    private RectF mapBounds;
    private boolean boundaryFree = false;
    private float rotationAngle = 0;
    private boolean updating = false;
    private List<LatLng> trackPoints;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final MapProjection projection = new MapProjection();

    public BaseMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the last position minus the current one. Adding them
                // to the center's pixel position moves the map content along with the finger.
                moveByPixels(distanceX, distanceY);
                onMapMoved((int) distanceX, (int) distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tapAt((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onRegionLongTap((int) e.getX(), (int) e.getY());
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The scale factor becomes a zoom change of log2(factor): 2.0 adds one level and
                // 0.5 removes one, matching the doubling per level of BASE_SCALE.
                mapViewPosition.setZoomLevel(mapViewPosition.getZoomLevel() + (float) (Math.log(factor) / Math.log(2)));
                return true;
            }
        });
    }

    /**
     * A tap goes to the map click handler first; the regions see it unless that handler took it.
     */
    void tapAt(int x, int y) {
        if (!onMapClick(x, y)) {
            onRegionTap(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, because neither call sits on the short-circuited side of
        // the ||.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    // ---- position and projection ----

    public MapViewPosition getMapViewPosition() {
        return mapViewPosition;
    }

    public MapZoomControls getMapZoomControls() {
        return zoomControls;
    }

    public Projection getProjection() {
        return projection;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setAnimatingToRotationAngle(float angle) {
        setRotationAngle(angle);
    }

    public void setAnimationMoveMapTo(LatLng latLng) {
        mapViewPosition.setCenter(latLng);
    }

    public void setAnimationToZoom(float zoom) {
        mapViewPosition.setZoomLevel(zoom);
    }

    private void moveByPixels(float dx, float dy) {
        Point c = projection.toPixels(mapViewPosition.getCenter(), null);
        // Projects the center to pixels, offsets it and projects back, so the move follows zoom
        // and rotation. Rounding to whole pixels drops sub-pixel movement.
        LatLng next = projection.fromPixels(Math.round(c.x + dx), Math.round(c.y + dy));
        // A move that would put the center outside the floor is dropped whole rather than clamped
        // to the edge.
        if (!boundaryFree && mapBounds != null && !mapBounds.contains((float) next.latitude, (float) next.longitude)) {
            return;
        }
        mapViewPosition.setCenter(next);
    }

    /**
     * Shows the box (x first) in the top offsetY pixels of the view, as large as it fits.
     */
    public void zoomToBounds(RectF bounds, int offsetY) {
        if (bounds == null) {
            return;
        }
        // Before layout the view's size is 0, so the display size is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // A positive offsetY replaces the height to fit into, so the box fits the top offsetY
        // pixels.
        int height = offsetY > 0 ? offsetY : (getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels);
        // The horizontal span is shortened by the cosine of the box's vertical center, as in
        // MapProjection.scaleX. The 1e-7 floor keeps a zero-size box from dividing by zero.
        double spanX = Math.max(bounds.width() * Math.cos(Math.toRadians(bounds.centerY())), 1e-7);
        double spanY = Math.max(bounds.height(), 1e-7);
        // 80% of the space is used, and the tighter axis decides. Example: a 1000x800 px view and
        // a box of 0.01 by 0.005 units centered at 0 give scales 80000 and 128000. Then 80000 /
        // (256/360) ≈ 112500, so zoom ≈ 16.78.
        double scale = Math.min(width * 0.8 / spanX, height * 0.8 / spanY);
        float zoom = (float) (Math.log(scale / BASE_SCALE) / Math.log(2));
        mapViewPosition.setZoomLevel(zoom);
        LatLng center = new LatLng(bounds.centerX(), bounds.centerY());
        mapViewPosition.setCenter(center);
        // move the box up into the visible part above offsetY
        int viewHeight = getHeight() > 0 ? getHeight() : height;
        // Half the height below offsetY. Moving the center that many pixels down shifts the box up
        // on screen; e.g. a 1200 px view with offsetY 800 gives a shift of 200.
        float shift = (viewHeight - height) / 2f;
        if (shift > 0) {
            Point c = projection.toPixels(center, null);
            mapViewPosition.setCenter(projection.fromPixels(c.x, Math.round(c.y + shift)));
        }
    }

    // ---- overlays ----

    public List<ListOverlay> getOverlays() {
        return overlays;
    }

    public List<ListOverlay> getDynamicOverlays() {
        return dynamicOverlays;
    }

    public void setJPGOverlay(ImageOverlay overlay) {
        jpgOverlay = overlay;
        if (overlay != null && overlay.hasBitmap()) {
            LatLng c = overlay.getCenter();
            // The bounds run from 0,0 to twice the overlay center, so that center is the middle of
            // a box anchored at the origin. A null overlay, or one without a bitmap, leaves the
            // previous bounds.
            mapBounds = new RectF(0, 0, (float) (c.latitude * 2), (float) (c.longitude * 2));
        }
        invalidate();
    }

    public void setTrackPoints(List<LatLng> points, int color) {
        // Copied, so later changes to the caller's list do not alter the drawn track. Passing null
        // hides the track.
        trackPoints = points == null ? null : new ArrayList<>(points);
        trackPaint.setColor(color);
        invalidate();
    }

    public void refreshOverlays() {
        invalidate();
    }

    // ---- floor content ----

    /**
     * Reads the colors of render.xml: area elements with a tag key k and value v, and fill and
     * stroke colors. Ways whose tags match no area use the default grey.
     */
    void preloadRenderTheme(File mapFile, File renderXml) {
        // Cleared first, so areas from a previous file never mix in. If reading fails partway, the
        // areas read so far stay.
        theme.clear();
        try {
            InputStream in = new FileInputStream(renderXml);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, null);
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
                        String k = parser.getAttributeValue(null, "k");
                        String v = parser.getAttributeValue(null, "v");
                        int fill = parseColor(parser.getAttributeValue(null, "fill"), Color.rgb(0xee, 0xee, 0xee));
                        int stroke = parseColor(parser.getAttributeValue(null, "stroke"), Color.GRAY);
                        // A missing k or v attribute turns into the text "null" in the key. A
                        // later area with the same k and v overwrites an earlier one.
                        theme.put(k + "=" + v, new int[]{fill, stroke});
                    }
                }
            } finally {
                in.close();
            }
            renderLoaded = true;
        } catch (Exception e) {
            Log.w("BaseMapView", "render theme not readable: " + renderXml, e);
            renderLoaded = false;
        }
    }

    private static int parseColor(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names. Anything else
            // falls back to the default rather than failing the whole theme.
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Loads the floor drawing: the nodes (id, lat, lon) and ways (node refs and tags) of an
     * OSM-style file. The map bounds and, unless set before, the center follow the drawing.
     */
    void loadVectorMap(File mapFile, File renderXml) {
        // A theme that is already read is reused, so a different renderXml has no effect while the
        // theme is non-empty.
        if (theme.isEmpty()) {
            preloadRenderTheme(mapFile, renderXml);
        }
        shapes.clear();
        Map<String, LatLng> nodes = new HashMap<>();
        // The bounds start inverted so that the first point sets all four. If no way point is
        // found, minX stays above maxX and the bounds are left unchanged.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        try {
            InputStream in = new FileInputStream(mapFile);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, null);
                Shape current = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("node".equals(name)) {
                            String id = parser.getAttributeValue(null, "id");
                            double lat = Double.parseDouble(parser.getAttributeValue(null, "lat"));
                            double lon = Double.parseDouble(parser.getAttributeValue(null, "lon"));
                            // lon goes into LatLng.latitude (x) and lat into LatLng.longitude (y),
                            // matching the x-first order. A node without lat or lon makes
                            // parseDouble throw, which ends parsing but keeps the shapes already
                            // added.
                            nodes.put(id, new LatLng(lon, lat));
                        } else if ("way".equals(name)) {
                            current = new Shape();
                        } else if ("nd".equals(name) && current != null) {
                            // A ref must name a node read earlier in the file; unknown refs are
                            // skipped. The bounds grow only from points used by ways, not from
                            // loose nodes.
                            LatLng p = nodes.get(parser.getAttributeValue(null, "ref"));
                            if (p != null) {
                                current.points.add(p);
                                minX = Math.min(minX, (float) p.latitude);
                                maxX = Math.max(maxX, (float) p.latitude);
                                minY = Math.min(minY, (float) p.longitude);
                                maxY = Math.max(maxY, (float) p.longitude);
                            }
                        } else if ("tag".equals(name) && current != null) {
                            String k = parser.getAttributeValue(null, "k");
                            String v = parser.getAttributeValue(null, "v");
                            // Each matching tag overwrites the colors, so the last matching tag of
                            // a way wins. Ways that match no tag keep Shape's default grey.
                            int[] colors = theme.get(k + "=" + v);
                            if (colors != null) {
                                current.fill = colors[0];
                                current.stroke = colors[1];
                            }
                            if ("label".equalsIgnoreCase(k) || "name".equalsIgnoreCase(k)) {
                                current.label = v;
                            }
                        }
                    } else if (event == XmlPullParser.END_TAG && "way".equals(parser.getName()) && current != null) {
                        // Ways with fewer than two points cannot form a line and are dropped.
                        if (current.points.size() > 1) {
                            shapes.add(current);
                        }
                        current = null;
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w("BaseMapView", "vector map not readable: " + mapFile, e);
        }
        // The current center is kept when it already lies inside the new bounds; otherwise the
        // view jumps to the middle of the drawing.
        if (minX <= maxX) {
            mapBounds = new RectF(minX, minY, maxX, maxY);
            LatLng center = mapViewPosition.getCenter();
            if (!mapBounds.contains((float) center.latitude, (float) center.longitude)) {
                mapViewPosition.setCenter(new LatLng(mapBounds.centerX(), mapBounds.centerY()));
            }
        }
        invalidate();
    }

    /**
     * Removes the drawing and the track of the current floor.
     */
    void clearFloorContent() {
        shapes.clear();
        // A null mapBounds also lifts the pan limit until new content sets bounds again.
        trackPoints = null;
        mapBounds = null;
        invalidate();
    }

    void resetLayers() {
        invalidate();
    }

    /**
     * Lets the map move past the edge of the floor.
     */
    void getRidOfMapBoundary() {
        boundaryFree = true;
    }

    /**
     * Centers the floor with no rotation.
     */
    void resetViewport() {
        if (mapBounds != null) {
            // Zoom is left as it is; only the center and the rotation are reset.
            mapViewPosition.setCenter(new LatLng(mapBounds.centerX(), mapBounds.centerY()));
        }
        rotationAngle = 0;
        invalidate();
    }

    /**
     * True when the point (x first) lies within the floor's drawing.
     */
    public boolean isInMap(LatLng point) {
        return point != null && mapBounds != null && mapBounds.contains((float) point.latitude, (float) point.longitude);
    }

    public boolean isInsideMap(LatLng point) {
        return isInMap(point);
    }

    /**
     * Clears what the map shows of a building: its floor drawing and the lines above it.
     */
    void clear() {
        clearFloorContent();
        for (ListOverlay overlay : overlays) {
            // Empties each overlay's items but keeps the overlays themselves. dynamicOverlays are
            // not touched here.
            overlay.getOverlayItems().clear();
        }
    }

    void startUpdates() {
        updating = true;
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
        // may be called off the UI thread, e.g. when positioning is restarted
        postInvalidate();
    }

    void stopUpdates() {
        updating = false;
    }

    boolean isUpdating() {
        return updating;
    }

    public void onResumeRefresh() {
        invalidate();
    }

    public void onPauseRefresh() {
    }

    /**
     * clear() runs first, while the overlays list still holds the overlays whose items it empties.
     * jpgOverlay is set to null after recycle() so that onDraw no longer draws it.
     */
    public void release() {
        clear();
        dynamicOverlays.clear();
        overlays.clear();
        if (jpgOverlay != null) {
            jpgOverlay.recycle();
        }
        jpgOverlay = null;
    }

    // ---- events for subclasses ----

    public void onZoomChanged(float zoom) {
    }

    protected void onMapMoved(int x, int y) {
    }

    protected boolean onMapClick(int x, int y) {
        return false;
    }

    protected void onRegionTap(int x, int y) {
    }

    protected void onRegionLongTap(int x, int y) {
    }

    /**
     * Called when a gesture turns the map by hand.
     */
    protected void clearFollowFlag() {
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xf6, 0xf6, 0xf6));
        if (jpgOverlay != null) {
            jpgOverlay.draw(canvas, projection);
        }
        // One Point receives every projection, so no Point is allocated per vertex.
        Point p = new Point();
        for (Shape shape : shapes) {
            Path path = new Path();
            for (int i = 0; i < shape.points.size(); i++) {
                projection.toPixels(shape.points.get(i), p);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            // Only closed shapes (at least three points, with the first equal to the last) are
            // filled. Every shape gets an outline.
            if (shape.isClosed()) {
                path.close();
                fillPaint.setColor(shape.fill);
                canvas.drawPath(path, fillPaint);
            }
            strokePaint.setColor(shape.stroke);
            canvas.drawPath(path, strokePaint);
        }
        for (ListOverlay overlay : overlays) {
            overlay.draw(canvas, projection);
        }
        // A track needs at least two points to form a line.
        if (trackPoints != null && trackPoints.size() > 1) {
            Path path = new Path();
            for (int i = 0; i < trackPoints.size(); i++) {
                projection.toPixels(trackPoints.get(i), p);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(path, trackPaint);
        }
        for (ListOverlay overlay : dynamicOverlays) {
            overlay.draw(canvas, projection);
        }
    }

    /**
     * Zoom limits of the view.
     */
    public class MapZoomControls {

        /**
         * Defaults to 0..24. Each setter passes both limits on, so the other bound is sent again
         * unchanged.
         */
        private int zoomLevelMin = 0;
        private int zoomLevelMax = 24;

        public void setZoomLevelMin(int zoom) {
            zoomLevelMin = zoom;
            mapViewPosition.setZoomLimits(zoomLevelMin, zoomLevelMax);
        }

        public void setZoomLevelMax(int zoom) {
            zoomLevelMax = zoom;
            mapViewPosition.setZoomLimits(zoomLevelMin, zoomLevelMax);
        }
    }

    /**
     * Equirectangular projection around the view center, turned by the rotation angle.
     */
    private class MapProjection implements Projection {

        /**
         * Pixels per map unit vertically, doubling per zoom level; e.g. zoom 16 gives 256/360 ×
         * 65536 ≈ 46603.
         */
        private double scaleY() {
            return BASE_SCALE * Math.pow(2, mapViewPosition.getZoomLevel());
        }

        private double scaleX() {
            // Horizontal units shrink by the cosine of the center's vertical coordinate, so at 30
            // the x scale is about 0.866 of the y scale. The x scale changes as the center moves.
            return scaleY() * Math.cos(Math.toRadians(mapViewPosition.getCenter().longitude));
        }

        private int width() {
            return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        }

        private int height() {
            return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public Point toPixels(LatLng point, Point out) {
            LatLng c = mapViewPosition.getCenter();
            double dx = (point.latitude - c.latitude) * scaleX();
            // Screen y grows downward, so the vertical difference is negated.
            double dy = -(point.longitude - c.longitude) * scaleY();
            double a = Math.toRadians(rotationAngle);
            // A 2D rotation by rotationAngle degrees, which turns clockwise on screen because y
            // points down.
            double rx = dx * Math.cos(a) - dy * Math.sin(a);
            double ry = dx * Math.sin(a) + dy * Math.cos(a);
            if (out == null) {
                out = new Point();
            }
            out.set((int) Math.round(rx + width() / 2.0), (int) Math.round(ry + height() / 2.0));
            return out;
        }

        @Override
        public LatLng fromPixels(int x, int y) {
            double rx = x - width() / 2.0;
            double ry = y - height() / 2.0;
            // Inverse of toPixels: undo the rotation with the negated angle, then divide by the
            // scales. A round trip can be off by up to half a pixel because toPixels rounds.
            double a = Math.toRadians(-rotationAngle);
            double dx = rx * Math.cos(a) - ry * Math.sin(a);
            double dy = rx * Math.sin(a) + ry * Math.cos(a);
            LatLng c = mapViewPosition.getCenter();
            return new LatLng(c.latitude + dx / scaleX(), c.longitude - dy / scaleY());
        }

        @Override
        public double getScale() {
            // Pixels per meter at the current zoom, taken from the vertical scale and
            // METERS_PER_UNIT.
            return scaleY() / METERS_PER_UNIT;
        }
    }

    private static class Shape {
        final List<LatLng> points = new ArrayList<>();
        int fill = Color.rgb(0xee, 0xee, 0xee);
        int stroke = Color.GRAY;
        String label;

        boolean isClosed() {
            // A way that ends on its first ref reuses the same LatLng object from the nodes map,
            // so the check holds whatever LatLng.equals compares.
            return points.size() > 2 && points.get(0).equals(points.get(points.size() - 1));
        }
    }
}
