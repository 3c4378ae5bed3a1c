/*
 * Drives the map-loading UI from download callbacks. Once the map is ready, it selects the map in
 * the positioning engine by its map key, hides the loading helper, builds the map views and
 * applies the launch request. Before started is set, progress goes to the loading helper. After
 * that, progress goes to the download progress bar, and only when the launch intent has no
 * request_target_id extra. View work is wrapped in runOnUiThread, while selectMap runs on the
 * calling thread.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

import com.fenrovia.engine.MapController;
import com.quarovia.sdk.core.util.Logger;
import com.quarovia.sdk.core.util.ToastUtil;

/**
 * Map-load listener. started turns true once onComplete(), the ready callback, has run.
 */
class MapDownloadListener
 implements MapController.DownloadListener
{

    MapDownloadListener(IpsMapActivity activity)
    {
        this.activity = activity;
        started = false;
    }

    @Override
    public void onComplete()
    {
        started = true;
        // The map is selected before the UI work is queued, so setupMapViews() and
        // applyLaunchRequest() run after selectMap has returned.
        activity.positionEngine.selectMap((new StringBuilder()).append("").append(activity.mapInfo.getMapKey()).toString());
        activity.runOnUiThread(() -> {
            activity.loadingHelper.hide();
            activity.setupMapViews();
            activity.applyLaunchRequest();
        });
    }

    @Override
    public void onDownload(boolean success, final int progress)
    {
        // Example: a progress of 40 before start updates only the loading helper. The same event
        // after start shows the bar at 40, unless the intent carries request_target_id.
        if (!started)
            activity.loadingHelper.setProgress(progress);
        else
        if (started && activity.getIntent().getStringExtra("request_target_id") == null)
            activity.runOnUiThread(() -> {
                activity.downloadProgressBar.setVisibility(View.VISIBLE);
                activity.downloadProgressBar.setProgress(progress);
            });
        // A finished load after start only hides and resets the bar. A finished load before start
        // sets up the map the same way onComplete() does.
        if (success && started && activity.getIntent().getStringExtra("request_target_id") == null)
            activity.runOnUiThread(() -> {
                activity.downloadProgressBar.setVisibility(View.GONE);
                activity.downloadProgressBar.setProgress(0);
            });
        else
        if (success && !started)
        {
            // started stays false on this path. Later download events therefore still go to the
            // loading helper, and another successful event would select the map and build the
            // views again. Here the loading helper is hidden on the calling thread, not inside
            // runOnUiThread.
            activity.positionEngine.selectMap((new StringBuilder()).append("").append(activity.mapInfo.getMapKey()).toString());
            activity.loadingHelper.hide();
            activity.runOnUiThread(() -> {
                activity.setupMapViews();
                activity.applyLaunchRequest();
            });
        }
    }

    @Override
    public void onError(final String message)
    {
        // The log text is fixed. The error message itself only appears as a short toast, shown on
        // the UI thread together with hiding the loading helper.
        Logger.logInfo("sails", "load map fail");
        activity.runOnUiThread(() -> {
            ToastUtil.showShort(message);
            activity.loadingHelper.hide();
        });
    }

    // accessors of the UI-thread actions for the forwarding classes
    static void onMapReady(MapDownloadListener listener)
    {
        listener.activity.loadingHelper.hide();
        listener.activity.setupMapViews();
        listener.activity.applyLaunchRequest();
    }

    static void showDownloadProgress(MapDownloadListener listener, int progress)
    {
        listener.activity.downloadProgressBar.setVisibility(View.VISIBLE);
        listener.activity.downloadProgressBar.setProgress(progress);
    }

    static void hideDownloadProgress(MapDownloadListener listener)
    {
        listener.activity.downloadProgressBar.setVisibility(View.GONE);
        listener.activity.downloadProgressBar.setProgress(0);
    }

    final IpsMapActivity activity;
    /**
     * Only onComplete() sets this. The pre-start success path in onDownload leaves it false.
     */
    boolean started;
}
