package com.fenrovia.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.fenrovia.engine.MapController.RoutePoint;
import com.fenrovia.engine.core.model.LatLng;
import com.fenrovia.engine.overlay.Circle;
import com.fenrovia.engine.overlay.ListOverlay;
import com.fenrovia.engine.overlay.PolygonalChain;
import com.fenrovia.engine.overlay.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The routing manager of a map view: the route between a start and a target place, worked out
 * on the building's path graph by the view's engine, drawn on the floor being shown, and followed
 * while navigating (remaining distance, leaving the route, arrival). The start may be
 * MY_LOCATION, the user's own position.
 */
public class RoutingConstants {

    /**
     * Bumped whenever a new route is planned; the engine drops what it kept of an older one.
     */
    static int routeVersion = 0;
    public static final int NORMAL_MODE = 0;
    /**
     * While navigating in this mode the engine reports a smoothed position.
     */
    public static final int SMOOTH_MODE = 1;

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLANNED = 1;
    public static final int STATUS_NAVIGATING = 2;
    /**
     * Farther than OFF_ROUTE_METERS from the route; from here on the raw position is shown.
     */
    public static final int STATUS_OFF_ROUTE = 3;
    static final int OFF_ROUTE_METERS = 10;
    static final double ARRIVAL_METERS = 3;

    /**
     * Stands for the user's own position as a start.
     */
    public static final Feature MY_LOCATION = new Feature();

    boolean enabled = true;
    int mode = NORMAL_MODE;

    private final SailsMapView mapView;
    private final ListOverlay routeLayer = new ListOverlay();
    private final Polyline routeLine;
    private final Circle startDot;
    private final Circle endDot;
    private Feature start;
    private Feature target;
    private List<RoutePoint> path;
    private int status = STATUS_IDLE;
    private int remaining;
    private RoutingListener listener;
    private Handler simulationHandler;
    private int simulationIndex;
    private double simulationOffset;
    private int flagsBeforeSimulation;

    RoutingConstants(SailsMapView mapView) {
        this.mapView = mapView;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        routeLine = new Polyline(new PolygonalChain(null), linePaint);
        Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startPaint.setColor(Color.rgb(0x43, 0xa0, 0x47));
        Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endPaint.setColor(Color.rgb(0xe5, 0x39, 0x35));
        startDot = new Circle(null, 0, startPaint, null);
        endDot = new Circle(null, 0, endPaint, null);
    }

    public void setRoutingListener(RoutingListener listener) {
        this.listener = listener;
    }

    public void setStartRegion(Feature start) {
        this.start = start;
    }

    public Feature getStartRegion() {
        return start;
    }

    public void setTargetRegion(Feature target) {
        this.target = target;
    }

    public Feature getTargetRegion() {
        return target;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Plans the route from the start to the target and draws it; false when either is missing or
     * the path graph does not join them.
     */
    public boolean startRouting() {
        MapController engine = mapView.sailsEngine;
        if (engine == null || target == null || start == null) {
            return false;
        }
        engine.clearRouteCache();
        MapController.RouteResult result = start == MY_LOCATION ? engine.findRoute(target) : engine.findRoute(start, target);
        if (result == null || !result.found || result.points == null || result.points.size() < 2) {
            path = null;
            status = STATUS_IDLE;
            drawRoute();
            return false;
        }
        routeVersion++;
        path = new ArrayList<>(result.points);
        remaining = result.distance;
        status = STATUS_PLANNED;
        engine.setPathPoints(new ArrayList<>(path));
        drawRoute();
        if (listener != null) {
            listener.onRouteStart();
        }
        return true;
    }

    /**
     * Plans again from where the user is now, when the start is the user's position.
     */
    public void reroute() {
        if (target == null) {
            return;
        }
        if (start != MY_LOCATION && status == STATUS_OFF_ROUTE) {
            start = MY_LOCATION;
        }
        startRouting();
    }

    public void stopRouting() {
        stopSimulation();
        boolean wasRouting = status != STATUS_IDLE;
        status = STATUS_IDLE;
        path = null;
        if (mapView.sailsEngine != null) {
            mapView.sailsEngine.setPathPoints(null);
        }
        drawRoute();
        if (wasRouting && listener != null) {
            listener.onRouteStop();
        }
    }

    public boolean isRouting() {
        return status != STATUS_IDLE;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The route's points from start to target, or null.
     */
    public List<RoutePoint> getPath() {
        return path;
    }

    public int getRemainingDistance() {
        return remaining;
    }

    /**
     * The box around the route's points on the floor shown (all points when none are on it), x
     * first: left and right are longitudes, top and bottom latitudes.
     */
    public RectF getPathBounds() {
        if (path == null || path.isEmpty()) {
            return null;
        }
        List<RoutePoint> points = pointsOnFloor(mapView.getCurrentBrowseFloorName());
        if (points.isEmpty()) {
            points = path;
        }
        RectF box = null;
        for (RoutePoint p : points) {
            if (box == null) {
                box = new RectF((float) p.lon, (float) p.lat, (float) p.lon, (float) p.lat);
            } else {
                box.union((float) p.lon, (float) p.lat);
            }
        }
        return box;
    }

    private MapDataLoader floorByName(String name) {
        MapController engine = mapView.sailsEngine;
        if (name == null || engine == null || engine.state == null || engine.state.routeGraph == null) {
            return null;
        }
        for (MapDataLoader floor : engine.state.routeGraph.floors) {
            if (floor.name.equals(name)) {
                return floor;
            }
        }
        return null;
    }

    private MapDataLoader floorByOrder(int order) {
        MapController engine = mapView.sailsEngine;
        if (engine == null || engine.state == null || engine.state.routeGraph == null) {
            return null;
        }
        for (MapDataLoader floor : engine.state.routeGraph.floors) {
            if (floor.order == order) {
                return floor;
            }
        }
        return null;
    }

    private List<RoutePoint> pointsOnFloor(String floorName) {
        List<RoutePoint> points = new ArrayList<>();
        MapDataLoader floor = floorByName(floorName);
        if (path == null || floor == null) {
            return points;
        }
        for (RoutePoint p : path) {
            if (p.floorLevel == floor.order) {
                points.add(p);
            }
        }
        return points;
    }

    /**
     * Draws the part of the route on the floor being shown, with a dot at the start and one at
     * the target when they are on it.
     */
    public void drawRoute() {
        routeLayer.getOverlayItems().clear();
        if (!mapView.getOverlays().contains(routeLayer)) {
            mapView.getOverlays().add(routeLayer);
        }
        if (path != null) {
            List<RoutePoint> points = pointsOnFloor(mapView.getCurrentBrowseFloorName());
            List<LatLng> line = new ArrayList<>();
            for (RoutePoint p : points) {
                line.add(new LatLng(p.lon, p.lat));
            }
            routeLine.getPolygonalChain().setPoints(line);
            routeLayer.getOverlayItems().add(routeLine);
            RoutePoint first = path.get(0);
            RoutePoint last = path.get(path.size() - 1);
            if (points.contains(first)) {
                startDot.setCenter(new LatLng(first.lon, first.lat));
                startDot.setRadius(1.5f);
                routeLayer.getOverlayItems().add(startDot);
            }
            if (points.contains(last)) {
                endDot.setCenter(new LatLng(last.lon, last.lat));
                endDot.setRadius(1.5f);
                routeLayer.getOverlayItems().add(endDot);
            }
        }
        mapView.refreshOverlays();
    }

    /**
     * One navigation step: the route is cut at the user's position, the remaining distance
     * reported, leaving the route and arriving detected.
     */
    public void update() {
        MapController engine = mapView.sailsEngine;
        if (engine == null || path == null || target == null || status == STATUS_IDLE || !engine.isLocationReady()) {
            return;
        }
        if (status == STATUS_PLANNED) {
            status = STATUS_NAVIGATING;
        }
        MapController.RouteResult result = engine.updateRoute(path, target);
        if (!result.found || result.points == null) {
            return;
        }
        remaining = result.distance;
        if (result.turnCount > OFF_ROUTE_METERS) {
            if (status != STATUS_OFF_ROUTE) {
                status = STATUS_OFF_ROUTE;
                if (listener != null) {
                    listener.onOffRoute();
                }
            }
        } else if (status == STATUS_OFF_ROUTE) {
            status = STATUS_NAVIGATING;
        }
        if (listener != null) {
            listener.onDistanceChanged(remaining);
        }
        double lat = engine.getLatitude();
        double lon = engine.getLongitude();
        if (target.contains(lat, lon) || remaining <= ARRIVAL_METERS) {
            if (listener != null) {
                listener.onArrived(target);
            }
        }
    }

    /**
     * Walks the planned route with a simulated position, a little over a meter every 200 ms,
     * until the target is reached or stopSimulation is called.
     */
    public boolean startSimulation() {
        final MapController engine = mapView.sailsEngine;
        if (engine == null || path == null || path.size() < 2) {
            return false;
        }
        stopSimulation();
        flagsBeforeSimulation = engine.state.modeFlags;
        engine.state.setMode(flagsBeforeSimulation | 8192);
        simulationIndex = 0;
        simulationOffset = 0;
        final List<RoutePoint> route = new ArrayList<>(path);
        simulationHandler = new Handler(Looper.getMainLooper());
        simulationHandler.post(new Runnable() {
            @Override
            public void run() {
                if (simulationHandler == null) {
                    return;
                }
                RoutePoint a = route.get(simulationIndex);
                RoutePoint b = route.get(Math.min(simulationIndex + 1, route.size() - 1));
                double legLength = GeoMath.distance(a.lat, a.lon, b.lat, b.lon);
                double t = legLength <= 0 ? 1 : Math.min(1, simulationOffset / legLength);
                MapDataLoader floor = floorByOrder(b.floorLevel);
                if (floor != null) {
                    engine.setCurrentFloor(floor.name);
                }
                engine.setMockLatitude(a.lat + (b.lat - a.lat) * t);
                engine.setMockLongitude(a.lon + (b.lon - a.lon) * t);
                engine.setMockBearing(GeoMath.bearing(a.lat, a.lon, b.lat, b.lon));
                engine.state.notifyUpdate();
                update();
                simulationOffset += 1.3;
                if (t >= 1) {
                    simulationIndex++;
                    simulationOffset = 0;
                }
                if (simulationIndex >= route.size() - 1) {
                    stopSimulation();
                    return;
                }
                if (simulationHandler != null) {
                    simulationHandler.postDelayed(this, 200L);
                }
            }
        });
        return true;
    }

    public void stopSimulation() {
        if (simulationHandler == null) {
            return;
        }
        simulationHandler.removeCallbacksAndMessages(null);
        simulationHandler = null;
        MapController engine = mapView.sailsEngine;
        if (engine != null) {
            engine.state.setMode(flagsBeforeSimulation);
        }
    }

    public boolean isSimulating() {
        return simulationHandler != null;
    }

    /**
     * The turns of the route, one step per point after the first: its distance from the previous
     * point, the turn there (degrees, right positive) and whether the floor changes.
     */
    public List<Step> getSteps() {
        if (path == null || path.size() < 2) {
            return Collections.emptyList();
        }
        List<Step> steps = new ArrayList<>();
        for (int i = 1; i < path.size(); i++) {
            RoutePoint a = path.get(i - 1);
            RoutePoint b = path.get(i);
            double turn = 0;
            if (i + 1 < path.size()) {
                RoutePoint c = path.get(i + 1);
                double in = GeoMath.bearing(a.lat, a.lon, b.lat, b.lon);
                double out = GeoMath.bearing(b.lat, b.lon, c.lat, c.lon);
                turn = ((out - in + 540) % 360) - 180;
            }
            steps.add(new Step(b, GeoMath.distance(a.lat, a.lon, b.lat, b.lon), turn, a.floorLevel != b.floorLevel));
        }
        return steps;
    }

    /**
     * One point of a route with the way to it and the turn made there.
     */
    public static class Step {
        public final RoutePoint point;
        public final double distance;
        public final double turn;
        public final boolean floorChange;

        Step(RoutePoint point, double distance, double turn, boolean floorChange) {
            this.point = point;
            this.distance = distance;
            this.turn = turn;
            this.floorChange = floorChange;
        }
    }

    /**
     * Hears what happens to the route.
     */
    public interface RoutingListener {

        /**
         * The user has reached the region.
         */
        void onArrived(Feature region);

        void onStepsChanged(List<Step> steps, int current);

        void onRouteStart();

        void onRouteStop();

        /**
         * Meters left to go.
         */
        void onDistanceChanged(int remaining);

        void onFloorChanged(int fromLevel, int toLevel);

        void onRouteUpdated();

        /**
         * The user has left the route.
         */
        void onOffRoute();
    }
}
