/*
 * Click handler for a confirm dialog that makes the first search result the route start. It clears
 * the activity's selected items and overlays, sets the start and redraws the start markers. The
 * navigation panel then gets the start's floor title, name, my-location flag and distance, and the
 * dialog is dismissed last.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

import com.fenrovia.engine.Feature;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;

import java.util.List;

class SearchStartConfirmListener
 implements View.OnClickListener
{

    SearchStartConfirmListener(IpsMapActivity activity, List items, ConfirmCenterDialog dialog)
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
        // Only items.get(0) is used, so items must be non-empty and its first element must be a
        // Feature, or the cast throws ClassCastException.
        IpsMapActivity.setStart(activity, (Feature)items.get(0));
        activity.refreshStartMarkers();
        activity.navigationPanel.setFloor(IpsMapActivity.floorTitleOf(activity, activity.startPoint));
        // The my-location flag follows whether the start's name equals the localized my-location
        // text.
        if (activity.startPoint.getName().equals(activity.getString(AppResources.string.ipsmap_my_location)))
            activity.navigationPanel.setMyLocation(true);
        else
            activity.navigationPanel.setMyLocation(false);
        activity.navigationPanel.setName(activity.startPoint.getName());
        activity.navigationPanel.setDistance(IpsMapActivity.distanceText(activity, activity.startPoint));
        dialog.dismiss();
    }

    final IpsMapActivity activity;
    final ConfirmCenterDialog dialog;
    final List items;
}
