package com.quarovia.ipsmap.ui.activity;

import android.view.View;

import com.quarovia.ipsmap.ui.widget.ConfirmCenterDialog;

/**
 * Cancel button of the dialog that asks before replacing a chosen start: the chosen start stays
 * and only its distance is refreshed.
 */
class KeepChosenStartListener
 implements View.OnClickListener
{

    KeepChosenStartListener(PositionUpdateListener positionUpdateListener, ConfirmCenterDialog dialog)
    {
        parent = positionUpdateListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        parent.activity.navigationPanel.setMyLocation(false);
        parent.activity.navigationPanel.setDistance(IpsMapActivity.distanceText(parent.activity, parent.activity.startPoint));
        dialog.dismiss();
    }

    final PositionUpdateListener parent;
    final ConfirmCenterDialog dialog;
}
