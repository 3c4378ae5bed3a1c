/*
 * Forwards a tap on the share popup's cancel label to its dismiss, which then notifies the
 * caller's cancel listener. The factory method keeps the constructor hidden.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class ShareCancelListener implements View.OnClickListener {
    private final SharePopup owner;

    private ShareCancelListener(SharePopup owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SharePopup owner) {
        return new ShareCancelListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
