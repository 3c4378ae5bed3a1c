package com.quarovia.ipsmap.ui.activity;

class FloorOverlayRefreshTask
    implements Runnable
{

    FloorOverlayRefreshTask(NavigationRoutingListener ipsmapactivity$22)
    {
        parent = ipsmapactivity$22;
    }

    @Override
    public void run()
    {
        // Overlays are refreshed only when uiState is not 0 at run time.
        if (parent.activity.uiState != 0)
            parent.activity.refreshFloorOverlays();
    }

    final NavigationRoutingListener parent;
}
