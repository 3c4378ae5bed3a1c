/*
 * Keeps the activity in step with floor changes on the map view. Leaving a floor is only logged.
 * Entering one moves the floor spinner to that floor's row, stores the name as currentFloorName
 * and refreshes the location view. Then, depending on uiState, it refreshes the car overlay or
 * schedules a route redraw.
 */
package com.quarovia.ipsmap.ui.activity;

import android.os.Handler;

import com.fenrovia.engine.SailsMapView;
import com.quarovia.sdk.core.util.Logger;

class FloorChangeListener
 implements SailsMapView.FloorChangedListener
{

    FloorChangeListener(IpsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFloorLeave(String floorName)
    {
        Logger.logInfo("change", (new StringBuilder()).append("s =").append(floorName).toString());
    }

    @Override
    public void onFloorEnter(String floorName)
    {
        activity.floorSpinner.setSelectedItemPosition(IpsMapActivity.floorRow(activity, floorName));
        Logger.logInfo("change", "sails.onFloorChangedAfter");
        activity.currentFloorName = floorName;
        activity.updateLocationView();
        if (activity.uiState == 0 || activity.uiState == 1)
            activity.updateCarOverlay();
        // For uiState 3, 4 or 5 the route is redrawn 500 ms later, and only when both startPoint
        // and targetPoint are set. Otherwise nothing more happens.
        if (activity.uiState == 3 || activity.uiState == 4 || activity.uiState == 5)
            if (activity.startPoint != null && activity.targetPoint != null)
                (new Handler()).postDelayed(() -> activity.redrawRoute(), 500L);
            else
                return;
    }

    // accessor of the delayed route redraw for the forwarding class
    static void redrawRoute(FloorChangeListener listener)
    {
        listener.activity.redrawRoute();
    }

    final IpsMapActivity activity;
}
