/*
 * Confirm-dialog handler, created by PositionUpdateListener, that replaces an already chosen route
 * start with the user's current position. It hides the loading helper, sets the start to
 * RoutingConstants.MY_LOCATION and redraws the start markers. It then fills the navigation panel
 * with the localized my-location name, the nearest floor's lookup value and the distance, and
 * dismisses the dialog.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

import com.fenrovia.engine.RoutingConstants;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;
import com.quarovia.sdk.core.util.AppUtils;

class UseMyLocationAsStartListener
 implements View.OnClickListener
{

    UseMyLocationAsStartListener(PositionUpdateListener positionUpdateListener, ConfirmCenterDialog dialog)
    {
        parent = positionUpdateListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        parent.activity.loadingHelper.hide();
        // route from the user's own position
        IpsMapActivity.setStart(parent.activity, RoutingConstants.MY_LOCATION);
        parent.activity.refreshStartMarkers();
        parent.activity.navigationPanel.setMyLocation(true);
        parent.activity.navigationPanel.setName(parent.activity.getString(AppResources.string.ipsmap_my_location));
        parent.activity.navigationPanel.setFloor(AppUtils.lookupValue(parent.activity.positionEngine, parent.activity.positionEngine.getNearestFloorName()));
        // distanceText reads startPoint after setStart has replaced it, so the distance belongs to
        // the new start.
        parent.activity.navigationPanel.setDistance(IpsMapActivity.distanceText(parent.activity, parent.activity.startPoint));
        dialog.dismiss();
    }

    final PositionUpdateListener parent;
    final ConfirmCenterDialog dialog;
}
