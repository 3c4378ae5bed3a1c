/*
 * Handles the confirm button of a dialog that offers search results as route targets. After
 * setTargets, the floor spinner moves to the start's floor when both start and target are set, and
 * to the target's floor otherwise. The navigation panel then receives the target and its distance
 * text, and the dialog closes.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;

import java.util.List;

/**
 * Confirm handler that clears selections, overlays and the markers, then hands the items to
 * setTargets with false.
 */
class SearchTargetConfirmListener
 implements View.OnClickListener
{

    SearchTargetConfirmListener(IpsMapActivity activity, List items, ConfirmCenterDialog dialog)
    {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        activity.selectedItems.clear();
        activity.overlayList.clear();
        activity.markerManager.clearMarkers();
        // setTargets gets the whole list. Whether it leaves targetPoint set decides which floor
        // the spinner follows below.
        IpsMapActivity.setTargets(activity, items, false);
        if (activity.targetPoint != null && activity.startPoint != null)
        {
            // Start markers are redrawn only when both ends exist, since clearMarkers() ran just
            // above.
            activity.refreshStartMarkers();
            String floorName = IpsMapActivity.floorNameOf(activity, activity.startPoint);
            int row = IpsMapActivity.floorRow(activity, floorName);
            activity.floorSpinner.setSelectedItemPosition(row);
        } else
        {
            String floorName = IpsMapActivity.floorNameOf(activity, activity.targetPoint);
            int row = IpsMapActivity.floorRow(activity, floorName);
            activity.floorSpinner.setSelectedItemPosition(row);
        }
        // The panel reads targetPoint as setTargets left it, so it shows the newly chosen target.
        activity.navigationPanel.setTarget(activity.targetPoint);
        activity.navigationPanel.setTargetDistance(IpsMapActivity.distanceText(activity, activity.targetPoint));
        dialog.dismiss();
    }

    final IpsMapActivity activity;
    final ConfirmCenterDialog dialog;
    final List items;
}
