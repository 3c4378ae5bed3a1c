/*
 * A Runnable that, when run, refreshes the activity's floor overlays unless its uiState is 0.
 */
package com.quarovia.ipsmap.ui.activity;

class FloorOverlayRefreshTask
    implements Runnable
{

    FloorOverlayRefreshTask(NavigationRoutingListener routingListener)
    {
        parent = routingListener;
    }

    @Override
    public void run()
    {
        if (parent.activity.uiState != 0)
            parent.activity.refreshFloorOverlays();
    }

    final NavigationRoutingListener parent;
}
