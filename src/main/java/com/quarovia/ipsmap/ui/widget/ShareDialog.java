package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * The share sheet as the map screen opens it: a link with a title and text.
 */
public class ShareDialog extends SharePopup {

    public ShareDialog(Context context, String shareUrl, String shareTitle, String shareDesc, Bitmap shareBitmap,
                       String type, View.OnClickListener cancelListener) {
        super(context, shareTitle, shareDesc, shareUrl, shareBitmap, type, cancelListener);
    }

    public void showAt(View parentView) {
        show(parentView);
    }

    public int getPanelHeight() {
        return getPopupHeight();
    }
}
