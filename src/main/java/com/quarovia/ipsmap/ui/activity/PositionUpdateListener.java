/*
 * Reacts to each position-engine stop event by keeping the activity's map, floor and panels in
 * step with the user's position. Inside the building it shows floor transitions when the nearest
 * feature changes and refreshes the parking icon on every 29th such call. While center-locked, it
 * reapplies the configured zoom when the position's floor differs from the browsed one. It also
 * completes a pending locate request by centring, selecting the floor, opening the my-location
 * panel and, with uiState 3, filling in the route start. Outside the building, a pending request
 * shows a tip and arms a 10 s timeout. It reads and writes many activity fields, including
 * locatePending, stepCounter, hasFirstFix and inRegion.
 */
package com.quarovia.ipsmap.ui.activity;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.fenrovia.engine.Feature;
import com.fenrovia.engine.MapController;
import com.fenrovia.engine.RoutingConstants;
import com.fenrovia.engine.SailsMapView;
import com.fenrovia.engine.core.model.LatLng;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.IpsMapSdk;
import com.quarovia.ipsmap.ui.widget.BottomSheetPanel;
import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;
import com.quarovia.ipsmap.ui.widget.ShareDialog;
import com.quarovia.sdk.core.util.AppInfoUtils;
import com.quarovia.sdk.core.util.AppUtils;
import com.quarovia.sdk.core.util.ToastUtil;

/**
 * Positioning listener. onStop() runs on each update and drives floor transitions, the parking hint,
 * the first-fix flag and a pending locate request.
 */
class PositionUpdateListener
 implements MapController.StopListener
{

    @Override
    public void onStop()
    {
        if (activity.isInBuilding())
        {
            // getNearestFeature() may return null, and each use below guards against it.
            Feature feature = activity.positionEngine.getNearestFeature();
            // A transition shows while a locate request is pending, on the first non-null
            // getNearestFeature() result, and whenever its label differs from the last one. A null result never
            // shows one and never clears lastLocation.
            if (activity.locatePending && feature != null)
            {
                activity.showFloorTransition();
            } else
            if (lastLocation != null && feature != null && !lastLocation.label.equals(feature.label) || lastLocation == null && feature != null)
                activity.showFloorTransition();
            // lastLocation is assigned only after the comparison above. The check therefore always
            // compares against the previous non-null feature.
            if (feature != null)
                lastLocation = feature;
            // the parking hint is refreshed only on every 29th update
            activity.stepCounter++;
            // Example: stepCounter at 28 on entry becomes 29, triggers the refresh and is reset to
            // 0. The counter only advances while isInBuilding() is true.
            if (activity.stepCounter == 29)
            {
                activity.stepCounter = 0;
                // The stop-car icon shows only when the car is neither stopped nor saved, uiState
                // is 0, group mode is off and findParkingAt() returns non-null. The find-car icon and hint
                // show only when it is saved and not stopped, with the same uiState and group-mode
                // conditions.
                if (activity.carState.isStopped() || activity.carState.isSaved() || activity.uiState != 0 || activity.groupMode)
                {
                    // updateCarOverlay() is called only in this find-car case, after the icon and
                    // hint are made visible.
                    if (!activity.carState.isStopped() && activity.carState.isSaved() && activity.uiState == 0 && !activity.groupMode)
                    {
                        activity.carIconView.setImageResource(AppResources.drawable.ipsmap_iv_findcar);
                        activity.carHintView.setVisibility(View.VISIBLE);
                        activity.carIconView.setVisibility(View.VISIBLE);
                        activity.updateCarOverlay();
                    }
                } else
                {
                    // The parking lookup uses the engine's current latitude, longitude and nearest
                    // floor name. A null result leaves the icon and hint as they were.
                    if (activity.positionEngine.findParkingAt(activity.positionEngine.getLatitude(), activity.positionEngine.getLongitude(), activity.positionEngine.getNearestFloorName()) != null)
                    {
                        activity.carIconView.setImageResource(AppResources.drawable.ipsmap_stop_car);
                        activity.carHintView.setVisibility(View.GONE);
                        activity.carIconView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // equals() is called on getNearestFloorName()'s result, so this check needs a non-null
        // nearest floor name while center-locked in the building. On a mismatch the map ensures
        // its base floor and reapplies the configured zoom.
        if (activity.mapView.isCenterLocked() && activity.isInBuilding() && !activity.positionEngine.getNearestFloorName().equals(activity.mapView.getCurrentBrowseFloorName()))
        {
            activity.mapView.ensureBaseFloor();
            // The zoom value is turned into text and parsed, so getZoomValue() must give something
            // Float.parseFloat accepts, such as 18 or 18.5. Otherwise NumberFormatException is
            // thrown.
            activity.mapView.getMapViewPosition().setZoomLevel(Float.parseFloat((new StringBuilder()).append("").append(activity.mapInfo.getZoomValue()).toString()));
        }
        if (activity.isInBuilding())
        {
            boolean inMap = activity.mapView.isInMap(new LatLng(activity.positionEngine.getLongitude(), activity.positionEngine.getLatitude()));
            if (inMap != activity.inRegion)
                activity.inRegion = inMap;
            // hasFirstFix is set on the first in-building call and is not cleared anywhere in this
            // class.
            if (!activity.hasFirstFix)
                activity.hasFirstFix = true;
            // This block finishes a locate request once. locatePending is cleared at its end and
            // the timeout task is cancelled.
            if (activity.locatePending)
            {
                // Center lock and rotation are turned on together as combined mode flags, and only
                // when center lock is not already active.
                if (!activity.mapView.isCenterLocked())
                    activity.mapView.setMode(SailsMapView.MODE_CENTER_LOCK | SailsMapView.MODE_ROTATE);
                activity.mapView.getMapViewPosition().setZoomLevel(Float.parseFloat((new StringBuilder()).append("").append(activity.mapInfo.getZoomValue()).toString()));
                // With a single floor in floorIndexMap, the spinner is left untouched.
                if (activity.floorIndexMap.size() > 1)
                    activity.floorSpinner.setSelectedItemPosition(IpsMapActivity.floorRow(activity, activity.positionEngine.getNearestFloorName()));
                String locationText = activity.getString(AppResources.string.ipsmap_you_location);
                if (activity.extraLocationInfo != null)
                    locationText = (new StringBuilder()).append(locationText).append(activity.extraLocationInfo).toString();
                activity.showFloorTransition();
                // The my-location panel is built and shown only when
                // IpsMapSdk.startBackgroundService() returns non-null. That call is made on each
                // locate completion.
                if (IpsMapSdk.startBackgroundService() != null)
                {
                    String panelTitle = (new StringBuilder()).append(locationText).append(AppUtils.lookupValue(activity.positionEngine, activity.positionEngine.getNearestFloorName())).toString();
                    // The panel is created once and then reused. Its two buttons call
                    // shareMyLocation() and routeFromMyLocation(), and its state callback goes to
                    // onPanelStateChanged(). It is not created while locateStep is 0.
                    if (activity.myLocationPanel == null && activity.locateStep != 0)
                    {
                        activity.myLocationPanel = new BottomSheetPanel(activity.context, activity.findViewById(AppResources.id.ll_my_loc), panelTitle, view -> shareMyLocation(), view -> routeFromMyLocation());
                        activity.myLocationPanel.setStateListener(this::onPanelStateChanged);
                    }
                    if (activity.uiState == 0 && !activity.groupMode)
                        IpsMapActivity.showMyLocationPanel(activity, true);
                }
                // With uiState 3, the route start is filled in from the current position. An empty
                // start name in the navigation panel means no start has been chosen yet.
                if (activity.uiState == 3)
                {
                    String startName = activity.navigationPanel.getName();
                    if (activity.isInBuilding() && !TextUtils.isEmpty(startName) && !activity.getString(AppResources.string.ipsmap_my_location).equals(startName))
                    {
                        // another start is already chosen: ask before replacing it with the current position
                        ConfirmCenterDialog dialog = new ConfirmCenterDialog(activity.context, activity.getString(AppResources.string.ipsmap_yes), activity.getString(AppResources.string.ipsmap_no), activity.getString(AppResources.string.ipsmap_dialog_content_start));
                        dialog.setStartRegionClickListener(new UseMyLocationAsStartListener(this, dialog));
                        dialog.setTargetRegionClickListener(new KeepChosenStartListener(this, dialog));
                        dialog.show();
                    } else
                    if (TextUtils.isEmpty(startName))
                    {
                        // No start was chosen, so MY_LOCATION becomes the start. The panel shows
                        // the localized my-location text, the floor lookup value and the distance
                        // computed from the new startPoint.
                        IpsMapActivity.setStart(activity, RoutingConstants.MY_LOCATION);
                        activity.refreshStartMarkers();
                        activity.navigationPanel.setMyLocation(true);
                        activity.navigationPanel.setName(activity.getString(AppResources.string.ipsmap_my_location));
                        activity.navigationPanel.setFloor(AppUtils.lookupValue(activity.positionEngine, activity.positionEngine.getNearestFloorName()));
                        activity.navigationPanel.setDistance(IpsMapActivity.distanceText(activity, activity.startPoint));
                    } else
                    if (!TextUtils.isEmpty(startName))
                    {
                        // A kept, non-empty start has its name set again and its distance
                        // recomputed from startPoint.
                        activity.navigationPanel.setMyLocation(false);
                        activity.navigationPanel.setName(startName);
                        activity.navigationPanel.setDistance(IpsMapActivity.distanceText(activity, activity.startPoint));
                    }
                }
                // locateStep becomes 1, or 2 when mapInfo reports the map as downloaded, and
                // applyLocatorMode() then runs with that step.
                if (activity.locateStep != 0 && !activity.positionEngine.getNearestFloorName().equals(activity.mapView.getCurrentBrowseFloorName()) && activity.resultAction == "result_select_my_location")
                {
                    activity.locateStep = 1;
                    if (activity.mapInfo != null && activity.mapInfo.isDownloaded())
                        activity.locateStep = 2;
                    activity.applyLocatorMode();
                }
                // Clearing locatePending stops the first transition branch from firing on later
                // calls. Removing locateTimeoutTask keeps onLocateTimeout() from showing its toast
                // after a successful locate.
                activity.locateTipView.setVisibility(View.GONE);
                activity.locatePending = false;
                if (IpsMapActivity.mainHandler != null)
                    IpsMapActivity.mainHandler.removeCallbacks(locateTimeoutTask);
            }
        } else
        if (!activity.isInBuilding() && activity.locatePending && activity.progressView.getVisibility() == View.GONE && activity.locateTipView.getVisibility() == View.GONE && IpsMapActivity.mainHandler != null)
        {
            // The tip and timeout are armed only while both the progress view and the tip are
            // gone. Repeated calls while the tip is visible therefore queue no second timeout.
            activity.locateTipView.setVisibility(View.VISIBLE);
            IpsMapActivity.mainHandler.postDelayed(locateTimeoutTask, 10000L);
        }
    }

    /**
     * Outside the building only a toast appears. Otherwise the panel collapses and the share link
     * is built by concatenation from the map id, title, nearest floor name, engine coordinates,
     * app name, package name and configured scheme.
     */
    private void shareMyLocation()
    {
        if (!activity.isInBuilding())
        {
            ToastUtil.showShort(AppResources.string.ipsmap_not_in_this_building);
            return;
        }
        activity.myLocationPanel.collapse();
        activity.hideBottomPanels();
        String title = activity.getString(AppResources.string.ipsmap_firend_lcoation);
        String content = activity.mapInfo.getName() + "(" + AppUtils.lookupValue(activity.positionEngine, activity.positionEngine.getNearestFloorName()) + ")";
        String url = "https://maps.example/share?map_id=" + activity.mapInfo.getObjectId() + "&loc_name=" + title
                + "&loc_floor=" + activity.positionEngine.getNearestFloorName() + "&lat=" + activity.positionEngine.getLongitude() + "&lng=" + activity.positionEngine.getLatitude() + "&app_name="
                + AppInfoUtils.getAppName(activity.context) + "&pkg_name=" + activity.getPackageName() + "&scheme="
                + IpsMapSdk.Config.getScheme();
        activity.shareDialog = new ShareDialog(activity.context, url, title, content, null, "myLocation", view -> closeShareDialog());
        activity.shareDialog.showAt(activity.rootView);
        // move the map controls up above the share panel
        ObjectAnimator.ofFloat(activity.mapControlsLayout, "translationY",
                new float[]{activity.mapControlsLayout.getTranslationY(), -activity.shareDialog.getPanelHeight()}).setDuration(300L).start();
    }

    /**
     * Closing the share dialog resets uiState to 0 and restores browse mode through the activity.
     */
    private void closeShareDialog()
    {
        activity.uiState = 0;
        activity.restoreBrowseMode();
    }

    /**
     * Performs the same building check as sharing, then collapses the panel, hides the bottom
     * panels and opens route planning.
     */
    private void routeFromMyLocation()
    {
        if (!activity.isInBuilding())
        {
            ToastUtil.showShort(AppResources.string.ipsmap_not_in_this_building);
            return;
        }
        activity.myLocationPanel.collapse();
        activity.hideBottomPanels();
        activity.openRoutePlanning();
    }

    private void onPanelStateChanged(int state)
    {
        // Panel states 3 and 4 hide the bottom panels, and any other state is ignored.
        switch (state)
        {
        case 3:
        case 4:
            activity.hideBottomPanels();
            break;
        default:
            break;
        }
    }

    /**
     * Runs 10 s after the tip appeared. It hides the tip and clears the pending request before
     * calling showToast.
     */
    private void onLocateTimeout()
    {
        activity.locateTipView.setVisibility(View.GONE);
        activity.locatePending = false;
        IpsMapActivity.showToast(activity, activity.locateTimeoutParam);
    }

    // accessors of the share, route, panel-state and timeout actions for the forwarding classes
    static void shareMyLocation(PositionUpdateListener listener, View view)
    {
        listener.shareMyLocation();
    }

    static void routeFromMyLocation(PositionUpdateListener listener, View view)
    {
        listener.routeFromMyLocation();
    }

    static void onPanelStateChanged(PositionUpdateListener listener, int state)
    {
        listener.onPanelStateChanged(state);
    }

    static void onLocateTimeout(PositionUpdateListener listener)
    {
        listener.onLocateTimeout();
    }

    final IpsMapActivity activity;
    /**
     * Last non-null getNearestFeature() result, kept across updates; null until the first one.
     */
    Feature lastLocation;
    /**
     * A single stored Runnable lets removeCallbacks cancel the exact instance that postDelayed
     * queued. A new method reference created at each call would not match it.
     */
    private final Runnable locateTimeoutTask = this::onLocateTimeout;

    PositionUpdateListener(IpsMapActivity activity)
    {
        this.activity = activity;
    }
}
