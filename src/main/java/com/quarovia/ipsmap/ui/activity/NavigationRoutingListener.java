/*
 * Reacts to routing-engine events for IpsMapActivity and reads and writes the activity's fields
 * directly: uiState, updateCount, previewPromptReady, floorDataLoader, the remaining-distance
 * values and the bars and panels. onRouteStart marks the route active and posts delayed tasks.
 * prepareGuide works from uiState: in state 3 it fits the route on screen and builds a
 * NavigationGuide, and states 4 and 5 both become 4. onDistanceChanged then passes each fifth
 * update through that guide to get a MarkerItem, which drives the labels, the zoom and the voice
 * prompts. onArrived and the distance thresholds both move uiState to 6 and call
 * applyCurrentState.
 */
package com.quarovia.ipsmap.ui.activity;

import android.os.Handler;

import com.fenrovia.engine.Feature;
import com.fenrovia.engine.MapController;
import com.fenrovia.engine.RoutingConstants;
import com.fenrovia.engine.SailsMapView;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.navigation.MarkerItem;
import com.quarovia.ipsmap.navigation.NavigationGuide;
import com.quarovia.sdk.core.util.AppUtils;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;
import com.quarovia.sdk.core.util.NavigationStrings;
import com.quarovia.sdk.core.util.ToastUtil;

import java.util.List;

class NavigationRoutingListener implements RoutingConstants.RoutingListener {
    /**
     * All the state this listener reads or changes lives on this activity; none is kept here.
     */
    final IpsMapActivity activity;

    @Override
    public void onArrived(Feature feature) {
        // Arrival needs state 4 or 5 and positionEngine.getAccuracyLevel() equal to the target's floor index; a
        // non-zero navigationMode speaks navReachReal, mode 0 speaks navReachAlt.
        if (this.activity.navigationMode != 0 && this.activity.positionEngine.getAccuracyLevel() == this.activity.targetPoint.getFloorIndex()
                && (this.activity.uiState == 4 || this.activity.uiState == 5)) {
            if (this.activity.voiceEnabled) {
                this.activity.voicePlayer.speak(NavigationStrings.navReachReal, true);
            }
            // uiState is set before applyCurrentState so the activity redraws for state 6; the two
            // blocks test opposite navigationMode values, so at most one of them runs per call.
            this.activity.uiState = 6;
            this.activity.applyCurrentState();
        }
        if (this.activity.navigationMode == 0 && this.activity.positionEngine.getAccuracyLevel() == this.activity.targetPoint.getFloorIndex()
                && (this.activity.uiState == 4 || this.activity.uiState == 5)) {
            if (this.activity.voiceEnabled) {
                this.activity.voicePlayer.speak(NavigationStrings.navReachAlt, true);
            }
            this.activity.uiState = 6;
            this.activity.applyCurrentState();
        }
    }

    NavigationRoutingListener(IpsMapActivity ipsMapActivity) {
        this.activity = ipsMapActivity;
    }

    /**
     * Step changes are ignored here; the instructions come from floorDataLoader in
     * onDistanceChanged.
     */
    @Override
    public void onStepsChanged(List<RoutingConstants.Step> list, int pos) {
    }

    @Override
    public void onRouteStart() {
        // Each new Handler() binds to the calling thread's Looper, so this callback must run on a
        // Looper thread; the two tasks run 100 ms and 500 ms later, in that order.
        this.activity.routeActive = true;
        new Handler().postDelayed(RouteStartTask.create(this), 100L);
        new Handler().postDelayed(new FloorOverlayRefreshTask(this), 500L);
    }

    static void prepareGuide(NavigationRoutingListener listener) {
        // Only states 3, 4 and 5 do anything: 4 and 5 both end as 4, 3 builds a fresh guide, and
        // any other state is left untouched.
        if (listener.activity.uiState != 4 && listener.activity.uiState != 5) {
            if (listener.activity.uiState == 3) {
                listener.activity.mapView.setMode(SailsMapView.MODE_NONE);
                // The route bounds are fitted into the screen height minus 240 dp; e.g. a 1920 px
                // screen on which 240 dp is 720 px gives an offset of 1200.
                int offsetY = DisplayUtil.getScreenHeight(listener.activity.context)
                        - DisplayUtil.dpToPx(listener.activity.context, 240.0F);
                listener.activity.mapView.zoomToBounds(listener.activity.routingManager.getPathBounds(), offsetY);
                listener.activity.updateNavigationViews();
                if (listener.activity.guidePanel.isShowing()) {
                    listener.activity.hideGuidePanel();
                }
                // The previous guide is released before a new one is built from the current path.
                if (listener.activity.floorDataLoader != null) {
                    listener.activity.floorDataLoader.release();
                }
                List<MapController.RoutePoint> path = listener.activity.routingManager.getPath();
                // When there is no path nothing else happens, and uiState stays 3.
                if (path == null) {
                    return;
                }
                // A path of 10000 or more points is treated as a location error: a toast appears,
                // uiState resets to 0 and no guide is built.
                if (path.size() >= 10000) {
                    ToastUtil.showShort(listener.activity.getString(StringRes.ipsmap_location_error));
                    listener.activity.uiState = 0;
                    listener.activity.applyCurrentState();
                    return;
                }
                // onDistanceChanged and playPreviewPrompt later call update and updateMarker on
                // this guide.
                listener.activity.floorDataLoader = new NavigationGuide(listener.activity.positionEngine, path);
            }
        } else {
            listener.activity.uiState = 4;
            listener.activity.applyCurrentState();
        }
    }

    @Override
    public void onRouteStop() {
        // Undoes the routeActive flag set in onRouteStart().
        this.activity.routeActive = false;
    }

    @Override
    public void onDistanceChanged(int timeToGoIn) {
        // Only every fifth update is handled
        this.activity.updateCount++;
        // updateCount is kept on the activity; starting from 0, calls one to four only raise it,
        // and the fifth reaches 5, resets it to 0 and is processed.
        if (this.activity.updateCount >= 5) {
            this.activity.updateCount = 0;
            // In state 3 the value is only stored, together with its formatted duration; the map
            // and the bars are not touched.
            if (this.activity.uiState == 3) {
                this.activity.waitingRemaining = timeToGoIn;
                this.activity.waitingDuration = AppUtils.formatDuration((double) timeToGoIn);
                return;
            }
            String targetName;
            if (this.activity.uiState == 4 || this.activity.uiState == 5) {
                this.activity.routingRemaining = timeToGoIn;
                // Values above 10000 change nothing except routingRemaining.
                if (timeToGoIn <= 10000) {
                    if (this.activity.uiState == 4) {
                        // Only state 4 rewrites the remaining text; state 5 still updates the
                        // location label, the guide, the zoom and the prompts.
                        this.activity.navigationBar.setRemainingText(this.activity.getString(StringRes.ipsmap_left) + timeToGoIn + this.activity.getString(StringRes.ipsmap_need_time) + AppUtils.formatDuration((double) timeToGoIn));
                    }
                    // The location label gets the nearest feature's label as a prefix only when there is one.
                    if (this.activity.positionEngine.getNearestFeature() != null) {
                        targetName = this.activity.positionEngine.getNearestFeature().label + AppUtils.lookupValue(this.activity.positionEngine, this.activity.positionEngine.getNearestFloorName());
                    } else {
                        targetName = "" + AppUtils.lookupValue(this.activity.positionEngine, this.activity.positionEngine.getNearestFloorName());
                    }
                    this.activity.navigationBar.setLocationText(targetName);
                    MapController.RoutePoint rp = new MapController.RoutePoint(this.activity.positionEngine.getLatitude(), this.activity.positionEngine.getLongitude());
                    // The current position becomes a route point on the engine's accuracy level,
                    // which this code compares with floor indexes throughout.
                    rp.floorLevel = this.activity.positionEngine.getAccuracyLevel();
                    // Expects floorDataLoader to hold the guide built by prepareGuide for the
                    // current path.
                    MarkerItem item = this.activity.floorDataLoader.update(rp, this.activity.positionEngine, this.activity.routingManager.getPath(), this.activity.startRegion, this.activity.endRegion, this.activity.mapView, this.activity.context, this.activity.navigationMode);
                    // Zoom-out is deferred 500 ms; zoomOutOneLevel re-checks these same conditions
                    // when it runs.
                    if (this.activity.positionEngine.getNearestFeature() == null && this.activity.mapView.isCenterLocked() && this.activity.lastZoomLevel == this.activity.mapConfig.getNavigationZoom() && this.activity.getZoomLevel() != this.activity.mapConfig.getNavigationZoom() - 1.0d) {
                        new Handler().postDelayed(ZoomAdjustTask.create(this), 500L);
                    } else if (this.activity.positionEngine.getNearestFeature() != null && this.activity.mapView.isCenterLocked() && (this.activity.lastZoomLevel == this.activity.mapConfig.getNavigationZoom() - 1.0d || this.activity.lastZoomLevel == this.activity.mapConfig.getNavigationZoom())) {
                        // With a nearby feature and a locked center the view goes back to the
                        // navigation zoom, e.g. from 18.0 to 19.0, unless it is already there;
                        // parsing the string form turns the double into the float that
                        // setAnimationToZoom takes.
                        if (this.activity.getZoomLevel() != this.activity.mapConfig.getNavigationZoom()) {
                            this.activity.mapView.clearAnimation();
                            this.activity.mapView.setAnimationToZoom(Float.parseFloat("" + this.activity.mapConfig.getNavigationZoom()));
                        }
                    }
                    // A null item means nothing is shown or spoken for this update.
                    if (item != null) {
                        Logger.logDebug("ddd", item.toString());
                        // The instruction panel skips items whose description starts with the
                        // arrive string; items with no description are still shown.
                        if (item.getDescription() != null && !item.getDescription().startsWith(this.activity.getString(StringRes.ipsmap_arrive)) || item.getDescription() == null) {
                            this.activity.sidePanel.showInstruction(item, this.activity.positionEngine);
                        }
                        IpsMapActivity.setNavigationHint(this.activity, item);
                        // For a reached item, the approach, arrive and transfer checks each need
                        // the prompt to be still waiting; marking it played and calling
                        // updateMarker keeps a later check in this call, or a later update, from
                        // speaking it again.
                        if (item.isReached() && this.activity.voiceEnabled) {
                            if (item.getPromptType() == MarkerItem.PROMPT_APPROACH && item.getPrompts().get(item.getPromptType()).getStatus() == MarkerItem.STATUS_WAITING) {
                                this.activity.voicePlayer.speakImmediately(item.getSpeechText(), true);
                                item.getPrompts().get(item.getPromptType()).setStatus(MarkerItem.STATUS_PLAYED);
                                this.activity.floorDataLoader.updateMarker(item);
                            }
                            // The arrive action uses queued speak rather than speakImmediately.
                            if (item.getAction() == MarkerItem.ACTION_ARRIVE && item.getPrompts().get(item.getPromptType()).getStatus() == MarkerItem.STATUS_WAITING) {
                                this.activity.voicePlayer.speak(item.getSpeechText(), true);
                                item.getPrompts().get(item.getPromptType()).setStatus(MarkerItem.STATUS_PLAYED);
                                this.activity.floorDataLoader.updateMarker(item);
                            }
                            if (item.getPromptType() == MarkerItem.PROMPT_TRANSFER && item.getPrompts().get(MarkerItem.PROMPT_TRANSFER).getStatus() == MarkerItem.STATUS_WAITING) {
                                // Any open dialogs are dismissed before a transfer prompt is
                                // spoken.
                                this.activity.dismissDialogs();
                                this.activity.voicePlayer.speak(item.getSpeechText(), true);
                                item.getPrompts().get(item.getPromptType()).setStatus(MarkerItem.STATUS_PLAYED);
                                this.activity.floorDataLoader.updateMarker(item);
                            }
                        } else if (!item.isReached() && this.activity.voiceEnabled) {
                            // previewPromptReady allows one pending preview at a time; it is
                            // cleared here and set again in playPreviewPrompt.
                            if (item.getPromptType() == MarkerItem.PROMPT_PREVIEW && this.activity.previewPromptReady) {
                                this.activity.previewPromptReady = false;
                                new Handler().postDelayed(MarkerPromptTask.create(this, item), 5000L);
                            } else if (!item.isReached() && this.activity.voiceEnabled && item.getPromptType() != MarkerItem.PROMPT_PREVIEW && item.getPrompts().get(item.getPromptType()).getStatus() == MarkerItem.STATUS_WAITING) {
                                // The status records whether speak accepted the text: played when
                                // it returns true, not played when it returns false.
                                item.getPrompts().get(item.getPromptType()).setStatus(this.activity.voicePlayer.speak(item.getSpeechText(), false) ? MarkerItem.STATUS_PLAYED : MarkerItem.STATUS_NOT_PLAYED);
                                this.activity.floorDataLoader.updateMarker(item);
                            }
                        }
                    }
                    // Arrival threshold is under 6 when isNavigating() is false and under 15 when it is true;
                    // unlike onArrived(feature), voice must be enabled to switch to state 6.
                    if (((double) timeToGoIn) < 6.0d && !this.activity.positionEngine.isNavigating() || (((double) timeToGoIn) < 15.0d && this.activity.positionEngine.isNavigating())) {
                        if (this.activity.navigationMode != 0 && this.activity.positionEngine.getAccuracyLevel() == this.activity.targetPoint.getFloorIndex() && this.activity.voiceEnabled) {
                            this.activity.voicePlayer.speak(NavigationStrings.navReachReal, true);
                            this.activity.uiState = 6;
                            this.activity.applyCurrentState();
                        }
                    }
                    // Mode 0 arrives only under 2, and needs voice enabled and the target floor
                    // like the branch above; every path leaves the method right after.
                    if (((double) timeToGoIn) < 2.0d && this.activity.navigationMode == 0 && this.activity.positionEngine.getAccuracyLevel() == this.activity.targetPoint.getFloorIndex() && this.activity.voiceEnabled) {
                        this.activity.voicePlayer.speak(NavigationStrings.navReachAlt, true);
                        this.activity.uiState = 6;
                        this.activity.applyCurrentState();
                        return;
                    }
                    return;
                }
                return;
            }
            // In state 6 only the location label keeps updating; any other state is ignored once
            // the count has been reset.
            if (this.activity.uiState == 6) {
                if (this.activity.positionEngine.getNearestFeature() != null) {
                    targetName = this.activity.positionEngine.getNearestFeature().label + AppUtils.lookupValue(this.activity.positionEngine, this.activity.positionEngine.getNearestFloorName());
                } else {
                    targetName = "" + AppUtils.lookupValue(this.activity.positionEngine, this.activity.positionEngine.getNearestFloorName());
                }
                this.activity.navigationBar.setLocationText(targetName);
            }
        }
    }

    /**
     * Zooms to one level below the navigation zoom, e.g. 19.0 → 18.0, only if the conditions
     * checked in onDistanceChanged(int) still hold.
     */
    static void zoomOutOneLevel(NavigationRoutingListener listener) {
        if (listener.activity.positionEngine.getNearestFeature() == null && listener.activity.mapView.isCenterLocked()
                && listener.activity.lastZoomLevel == listener.activity.mapConfig.getNavigationZoom()
                && listener.activity.getZoomLevel() != listener.activity.mapConfig.getNavigationZoom() - 1.0) {
            listener.activity.mapView.clearAnimation();
            // The same conversion through the string form, e.g. 18.0 becomes "18.0" and then
            // 18.0f.
            listener.activity.mapView.setAnimationToZoom(Float.parseFloat("" + (listener.activity.mapConfig.getNavigationZoom() - 1.0)));
        }
    }

    /**
     * Handles preview prompts only; while following the user, a prompt whose point is on a floor
     * other than getAccuracyLevel() is skipped.
     */
    static void playPreviewPrompt(NavigationRoutingListener listener, MarkerItem item) {
        if (item.getPromptType() == MarkerItem.PROMPT_PREVIEW) {
            MapController.RoutePoint point = item.getPoint();
            if (listener.activity.isFollowingUser() && listener.activity.positionEngine.getAccuracyLevel() != point.floorLevel) {
                listener.activity.previewPromptReady = true;
                return;
            }
            // The flag is restored whether or not the prompt plays, so onDistanceChanged can
            // schedule the next preview.
            listener.activity.previewPromptReady = true;
            listener.activity.sidePanel.showInstruction(item, listener.activity.positionEngine);
            // Only a waiting preview is spoken; marking it played and calling updateMarker keeps
            // it from being spoken again.
            if (item.getPrompts().get(item.getPromptType()).getStatus() == MarkerItem.STATUS_WAITING) {
                listener.activity.voicePlayer.speakImmediately(item.getSpeechText(), false);
                item.getPrompts().get(item.getPromptType()).setStatus(MarkerItem.STATUS_PLAYED);
                listener.activity.floorDataLoader.updateMarker(item);
            }
        }
    }

    /**
     * Floor changes and route updates are not handled by this listener.
     */
    @Override
    public void onFloorChanged(int from, int to) {
    }

    @Override
    public void onRouteUpdated() {
    }

    @Override
    public void onOffRoute() {
        // Only a non-zero navigationMode reroutes, so in mode 0 leaving the route does nothing;
        // the rerange string is shown as a toast and, with voice on, also spoken.
        if (this.activity.navigationMode != 0) {
            this.activity.routingManager.reroute();
            String toast = this.activity.getString(StringRes.ipsmap_rerange);
            ToastUtil.showShort(toast);
            if (this.activity.voiceEnabled) {
                this.activity.voicePlayer.speak(toast, true);
            }
        }
    }
}
