package com.quarovia.ipsmap.navigation;

import android.content.Context;

import com.fenrovia.engine.Feature;
import com.fenrovia.engine.MapController;
import com.fenrovia.engine.SailsMapView;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.SdkManager;
import com.quarovia.sdk.core.util.NavigationStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * The spoken guidance of a route: one instruction per turn, per change of floor and for the
 * arrival, and on each position update the instruction that comes next.
 */
public class NavigationGuide {

    /**
     * Closer than this (meters) to a point counts as being there.
     */
    static final double REACHED_METERS = 3;
    /**
     * Closer than this the approach prompt is given.
     */
    static final double APPROACH_METERS = 10;
    /**
     * Turns of less than this many degrees are going straight on.
     */
    static final double STRAIGHT_DEGREES = 30;

    private final List<MarkerItem> markers = new ArrayList<>();
    private int next;

    public NavigationGuide(MapController engine, List<MapController.RoutePoint> path) {
        if (path == null || path.size() < 2) {
            return;
        }
        for (int i = 1; i < path.size() - 1; i++) {
            MapController.RoutePoint a = path.get(i - 1);
            MapController.RoutePoint b = path.get(i);
            MapController.RoutePoint c = path.get(i + 1);
            if (b.floorLevel != c.floorLevel) {
                boolean up = c.floorLevel > b.floorLevel;
                String floor = c.floorTitle != null ? c.floorTitle : "";
                markers.add(new MarkerItem(b, i, up ? MarkerItem.ACTION_UPSTAIRS : MarkerItem.ACTION_DOWNSTAIRS,
                        (up ? NavigationStrings.pleaseUpstairs : NavigationStrings.pleaseDownstairs) + floor));
                continue;
            }
            if (a.floorLevel != b.floorLevel) {
                continue;
            }
            double turn = turn(a, b, c);
            int action = action(turn);
            if (action != MarkerItem.ACTION_STRAIGHT) {
                markers.add(new MarkerItem(b, i, action, text(action)));
            }
        }
        MapController.RoutePoint last = path.get(path.size() - 1);
        markers.add(new MarkerItem(last, path.size() - 1, MarkerItem.ACTION_ARRIVE, SdkManager.context.getString(AppResources.StringRes.ipsmap_arrive)));
    }

    /**
     * Degrees to turn at b coming from a and going to c, right positive, -180 to 180.
     */
    static double turn(MapController.RoutePoint a, MapController.RoutePoint b, MapController.RoutePoint c) {
        double in = MapController.calcBearing(a.lon, a.lat, b.lon, b.lat);
        double out = MapController.calcBearing(b.lon, b.lat, c.lon, c.lat);
        return ((out - in + 540) % 360) - 180;
    }

    static int action(double turn) {
        double abs = Math.abs(turn);
        if (abs < STRAIGHT_DEGREES) {
            return MarkerItem.ACTION_STRAIGHT;
        }
        if (abs > 170) {
            return MarkerItem.ACTION_ROUND;
        }
        if (abs > 120) {
            return turn > 0 ? MarkerItem.ACTION_RIGHT_BACK : MarkerItem.ACTION_LEFT_BACK;
        }
        return turn > 0 ? MarkerItem.ACTION_RIGHT : MarkerItem.ACTION_LEFT;
    }

    static String text(int action) {
        switch (action) {
            case MarkerItem.ACTION_LEFT:
                return NavigationStrings.goLeft;
            case MarkerItem.ACTION_RIGHT:
                return NavigationStrings.goRight;
            case MarkerItem.ACTION_LEFT_BACK:
                return NavigationStrings.goLeftBack;
            case MarkerItem.ACTION_RIGHT_BACK:
                return NavigationStrings.goRightBack;
            case MarkerItem.ACTION_ROUND:
                return NavigationStrings.goRound;
            default:
                return NavigationStrings.goStraight;
        }
    }

    public List<MarkerItem> getMarkers() {
        return markers;
    }

    /**
     * The instruction ahead of the position: its distance, whether it is reached and which prompt
     * is due. Reaching an instruction moves on to the next one. Null when there is none left.
     */
    public MarkerItem update(MapController.RoutePoint position, MapController engine, List<MapController.RoutePoint> path,
                             Feature startRegion, Feature endRegion, SailsMapView mapView, Context context, int navigationMode) {
        if (next >= markers.size()) {
            return null;
        }
        MarkerItem item = markers.get(next);
        MapController.RoutePoint point = item.getPoint();
        double meters = engine.calcDistance(position.lat, position.lon, point.lat, point.lon);
        item.setDistance(meters);
        boolean transfer = item.getAction() == MarkerItem.ACTION_UPSTAIRS || item.getAction() == MarkerItem.ACTION_DOWNSTAIRS;
        if (meters <= REACHED_METERS) {
            item.setReached(true);
            item.setPromptType(transfer ? MarkerItem.PROMPT_TRANSFER : MarkerItem.PROMPT_APPROACH);
            next++;
        } else if (meters <= APPROACH_METERS) {
            item.setReached(false);
            item.setPromptType(transfer ? MarkerItem.PROMPT_TRANSFER : MarkerItem.PROMPT_APPROACH);
        } else {
            item.setReached(false);
            item.setPromptType(MarkerItem.PROMPT_PREVIEW);
        }
        return item;
    }

    /**
     * Stores the item back after its prompt status changed.
     */
    public void updateMarker(MarkerItem item) {
        int i = markers.indexOf(item);
        if (i >= 0) {
            markers.set(i, item);
        }
    }

    public void release() {
        markers.clear();
        next = 0;
    }
}
