/*
 * Handles taps on the map view. Each tap is turned into an offset from the view's centre and
 * tested in order: the locate button area first, then the start-marker hit areas, then the
 * end-marker hit areas. The first match consumes the tap. A marker hit moves the floor spinner and
 * the map to that marker's floor. After 500 ms it clears the map mode, zooms to the route's path
 * bounds and restores the map's configured rotation. A tap that matches nothing returns false,
 * leaving the event unhandled.
 */
package com.quarovia.ipsmap.ui.activity;

import android.os.Handler;

import com.fenrovia.engine.SailsMapView;
import com.quarovia.ipsmap.model.MarkerItem;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;

class MapTapListener
 implements SailsMapView.MapClickListener
{

    MapTapListener(IpsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMapClick(int x, int y)
    {
        // tap position relative to the centre of the map view
        int dx = x - activity.mapView.getWidth() / 2;
        // Example: on a 1080 by 1920 view, a tap at (600, 900) gives dx 60 and dy -60. All hit
        // areas are tested in these centred coordinates, not in raw view pixels.
        int dy = y - activity.mapView.getHeight() / 2;
        activity.mapView.getCurrentBrowseFloorName();
        if (activity.locateButtonArea != null && activity.locateButtonArea.contains(dx, dy))
        {
            activity.toggleLocationMode();
            return true;
        }
        // Marker i pairs with hit area i, so the lists are scanned only when both exist and have
        // equal sizes. A size mismatch skips all start markers. A marker that is null or has no
        // start floor is passed over.
        if (activity.startMarkers != null && activity.startHitAreas != null && activity.startMarkers.size() == activity.startHitAreas.size())
        {
            int index = 0;
            while (index < activity.startMarkers.size()) 
            {
                MarkerItem marker = activity.startMarkers.get(index);
                if (marker != null && marker.getStartFloor() != null && activity.startHitAreas.get(index).contains(dx, dy))
                {
                    Logger.logInfo("ddd", "marker First");
                    activity.floorSpinner.setSelectedItemPosition(IpsMapActivity.floorRow(activity, marker.getStartFloor()));
                    activity.mapView.setFloor(marker.getStartFloor());
                    (new Handler()).postDelayed(() -> focusStartFloor(), 500L);
                    return true;
                }
                index++;
            }
        }
        // The end markers follow the same pairing rule, using each marker's end floor. They are
        // reached only when no start marker matched.
        if (activity.endMarkers != null && activity.endHitAreas != null && activity.endMarkers.size() == activity.endHitAreas.size())
        {
            int index = 0;
            while (index < activity.endMarkers.size()) 
            {
                MarkerItem marker = activity.endMarkers.get(index);
                if (marker != null && marker.getEndFloor() != null && activity.endHitAreas.get(index).contains(dx, dy))
                {
                    Logger.logInfo("ddd", "marker last");
                    activity.floorSpinner.setSelectedItemPosition(IpsMapActivity.floorRow(activity, marker.getEndFloor()));
                    activity.mapView.setFloor(marker.getEndFloor());
                    (new Handler()).postDelayed(() -> focusEndFloor(), 500L);
                    return true;
                }
                index++;
            }
        }
        return false;
    }

    private void focusStartFloor()
    {
        activity.mapView.setMode(SailsMapView.MODE_NONE);
        // The zoom offset is the screen height minus 240 dp converted to pixels. It is passed with
        // the whole path bounds, not with the tapped marker's position.
        int offsetY = DisplayUtil.getScreenHeight(activity.context) - DisplayUtil.dpToPx(activity.context, 240.0F);
        activity.mapView.zoomToBounds(activity.routingManager.getPathBounds(), offsetY);
        activity.mapView.setRotationAngle((float)activity.mapInfo.getMapRotation());
    }

    private void focusEndFloor()
    {
        // Identical to focusStartFloor(). Both clear the mode first, so any center lock or
        // rotation mode is dropped before zooming.
        activity.mapView.setMode(SailsMapView.MODE_NONE);
        int offsetY = DisplayUtil.getScreenHeight(activity.context) - DisplayUtil.dpToPx(activity.context, 240.0F);
        activity.mapView.zoomToBounds(activity.routingManager.getPathBounds(), offsetY);
        activity.mapView.setRotationAngle((float)activity.mapInfo.getMapRotation());
    }

    // accessors of the two delayed focus actions for the forwarding classes
    static void focusStartFloor(MapTapListener listener)
    {
        listener.focusStartFloor();
    }

    static void focusEndFloor(MapTapListener listener)
    {
        listener.focusEndFloor();
    }

    final IpsMapActivity activity;
}
