package com.quarovia.ipsmap.ui.activity;

import android.os.Handler;

import java.util.List;

class IpsMapActivity$19
    implements com.fenrovia.engine.p.c_2
{

    IpsMapActivity$19(IpsMapActivity ipsmapactivity)
    {
        activity = ipsmapactivity;
    }

    /**
     * The overlay is updated only in uiState 0. The update waits 500 ms and reads uiState again
     * when it runs.
     */
    @Override
    public void a(int i)
    {
        if (activity.uiState == 0)
            (new Handler()).postDelayed(() -> activity.locatorOverlay.update(activity.rootView, activity.uiState), 500L);
    }

    /**
     * The overlay is cleared regardless of uiState.
     */
    @Override
    public void a()
    {
        activity.locatorOverlay.clear();
    }

    @Override
    public void a(float f, float f1, List<Integer> list, int i)
    {
        if (activity.uiState == 0)
            activity.locatorOverlay.draw(f, f1, list);
    }

    final IpsMapActivity activity;
}
