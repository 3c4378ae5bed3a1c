package com.quarovia.ipsmap.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quarovia.ipsmap.R;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;

/**
 * Full-screen popup built once per instance. show() and dismiss() reuse the same PopupWindow
 * rather than creating a new one.
 */
public class BluetoothScanPopup {
    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout reloadLayout;
    private View contentView;
    private final Button cancelButton;
    private int requestCode;

    /**
     * Constructor - Sets the context and creates our full screen popup.
     * @param context The current context.
     */
    public BluetoothScanPopup(Context context, View.OnClickListener tapToStopInfoListener) {
        this.context = context;

        // get a layout inflater to inflate our custom view during run time
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate into our generic view container (no root ViewGroup).

        contentView = layoutInflater.inflate(R.layout.ipsmap_dialog_scanf_bluetooth, null);
        reloadLayout = (LinearLayout) contentView.findViewById(R.id.ll_reload_blue_tooth);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        // Taps on the reload row go only to the caller's listener. The popup stays open unless
        // that listener dismisses it.
        reloadLayout.setOnClickListener(tapToStopInfoListener);

        // make full screen
        popupWindow = new PopupWindow(contentView, DisplayUtil.getScreenWidth(context),   DisplayUtil.getScreenHeight(context), true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.IpsmapDialogBottom);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }


    /**
     * Show this popup.
     */
    public void show(View parentView, int state) {
        try {
            // The state is stored even when the popup is then not shown.
            this.requestCode = state;
            // if there is no popup or we're showing, do nothing
            if (popupWindow == null || popupWindow.isShowing()) {
                return;
            }

            if (parentView == null) {
                return;
            }

            // The context must be an Activity or this cast throws. The popup is shown only while
            // the Activity has window focus, otherwise the call silently does nothing.
            if (((Activity) context).hasWindowFocus()) {
                popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            }
        } catch (WindowManager.BadTokenException ex) {
            Logger.logInfo(context.getString(R.string.ipsmap_find_error), ex.toString());
        }
    }



    /**
     * Dismiss this Popup.
     */
    public void dismiss() {


        if (popupWindow != null && popupWindow.isShowing()) {

            popupWindow.dismiss();
        }
    }


}
