/*
 * Shows a full-screen, focusable popup holding a compass view, and recolors the host Activity's
 * status bar around it. show records a state value and darkens the status bar when the popup
 * appears. dismiss reads that state to pick which color to restore, so the intended color depends
 * on the last show call. While the popup is visible, updateCompass pushes new direction data into
 * the compass and redraws it. The context must be an Activity, because both show and dismiss cast
 * it.
 */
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
import com.quarovia.ipsmap.ui.utils.StatusBarUtil;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;

import java.util.List;

/**
 * Full screen popup that shows a compass view for compass verification.
 */
public class CompassVerifyPopup {
    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout verifyLayout;
    private CompassView compassView;
    private View contentView;
    private Button exitButton;
    /**
     * Set by every show call, even one that returns early. dismiss restores the primary dark color
     * for 0 or 1 and the translucent color for any other value.
     */
    private int state;
    private boolean isVerified = false;

    /**
     * Constructor - Sets the context and creates our full screen popup.
     *
     * @param context The current context.
     */
    public CompassVerifyPopup(Context context) {
        this.context = context;

        // get a layout inflater to inflate our custom view during run time
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate into our generic view container (no root ViewGroup).

        contentView = layoutInflater.inflate(R.layout.ipsmap_dialog_vertify_compass, null);
        verifyLayout = (LinearLayout) contentView.findViewById(R.id.ll_verifyCompass);
        compassView = (CompassView) contentView.findViewById(R.id.compas_view);
        exitButton = (Button) contentView.findViewById(R.id.bt_exit);

        // make full screen
        popupWindow = new PopupWindow(contentView, DisplayUtil.getScreenWidth(context),  DisplayUtil.getScreenHeight(context), true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.IpsmapDialogBottom);


        exitButton.setOnClickListener(new View.OnClickListener() {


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
            this.state = state;
            // if there is no popup or we're showing, do nothing
            if (popupWindow == null || popupWindow.isShowing()) {
                return;
            }

            if (parentView == null) {
                return;
            }

            // If the Activity lacks window focus, nothing is shown and the status bar is left
            // unchanged. A BadTokenException from showing is caught and logged instead of thrown.
            if (((Activity) context).hasWindowFocus()) {
                popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

                StatusBarUtil.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.ipsmap_tvBlack2));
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
            // Example: show(view, 2) followed by dismiss() restores the translucent color, while
            // show(view, 1) restores the primary dark color.
            if (state == 0 || state == 1) {
                StatusBarUtil.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.ipsmap_colorPrimaryDark));
            } else {
                StatusBarUtil.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.ipsmap_colorPrimaryTranslucent));
            }
            popupWindow.dismiss();
        }
    }

    /**
     * 更新指南针验证方向
     */
    public void updateCompass(float mX, float mY, List<Integer> wifiRssis) {
        // Updates that arrive while the popup is hidden are dropped, so the compass shows only
        // data received after show.
        if (popupWindow != null && popupWindow.isShowing()) {
            compassView.updateDirection(mX, mY, wifiRssis);
            // invalidate schedules a redraw so the new direction reaches the screen.
            compassView.invalidate();
        }
    }
}
