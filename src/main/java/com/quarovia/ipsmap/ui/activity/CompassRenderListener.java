/*
 * Forwards map render events to the activity's locator overlay. A render start dismisses the
 * overlay, a render-state event shows it again after 500 ms, and render updates pass it compass
 * values. The last two act only while the activity's uiState is 0.
 */
package com.quarovia.ipsmap.ui.activity;

import android.os.Handler;

import com.fenrovia.engine.MapController;

import java.util.List;

class CompassRenderListener
    implements MapController.MapRenderListener
{

    CompassRenderListener(IpsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRenderState(int i)
    {
        // uiState is tested now, but show() reads it again when the delayed task runs, so the
        // overlay gets the value current at that moment.
        if (activity.uiState == 0)
            (new Handler()).postDelayed(() -> activity.locatorOverlay.show(activity.rootView, activity.uiState), 500L);
    }

    @Override
    public void onRenderStart()
    {
        activity.locatorOverlay.dismiss();
    }

    @Override
    public void onRenderUpdate(float f, float f1, List<Integer> list, int i)
    {
        if (activity.uiState == 0)
            activity.locatorOverlay.updateCompass(f, f1, list);
    }

    // accessor of the delayed overlay update for the forwarding class
    static void showCompassOverlay(CompassRenderListener listener)
    {
        listener.activity.locatorOverlay.show(listener.activity.rootView, listener.activity.uiState);
    }

    final IpsMapActivity activity;
}
