/*
 * Top popup shown during navigation with the start, the target and the distance/time texts. The
 * setters prefix the start and target with resource labels but keep the raw values for the
 * getters. show also recolours the status bar and dismiss restores the dark primary colour, so the
 * context must be an Activity.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.utils.StatusBarUtil;
import com.quarovia.sdk.core.util.DisplayUtil;

/**
 * 导航中顶部开始位置框
 *
 */

public class NavTopPopup {

    private String startRegion;
    private PopupWindow popup;
    private  Context context;
    private View contentView;
    private TextView startRegionText, targetRegionText, distanceTimeText;
    private String targetRegion;

    public NavTopPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.ipsmap_dialog_nav_finish_top, null);
        startRegionText = (TextView) contentView.findViewById(AppResources.IdRes.tv_start_region);
        targetRegionText = (TextView) contentView.findViewById(AppResources.IdRes.tv_target_region);
        distanceTimeText = (TextView) contentView.findViewById(AppResources.IdRes.tv_distance_time);
        // Full screen width, with its height wrapping the content, and not focusable.
        popup = new PopupWindow(contentView, DisplayUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(AppResources.StyleRes.IpsmapDialogTop);



    }

    public void setStartRegion(String startRegion) {
        // Stored without the prefix, so getStartRegion returns exactly what was passed in.
        this.startRegion = startRegion;
        startRegionText.setText(context.getString(AppResources.StringRes.ipsmap_start_postion)+startRegion);

    }

    public String getStartRegion() {

        return startRegion;
    }

    public void setDistanceTime(String time) {
        distanceTimeText.setText(time);
    }

    public void setTargetRegion(String targetRegion) {
        this.targetRegion = targetRegion;
        targetRegionText.setText(context.getString(AppResources.StringRes.ipsmap_target)+ targetRegion);
    }

    public String getTargetRegion() {
        return targetRegion;
    }

    public void show(View view) {
        if(popup.isShowing()){
            return;
        }
        popup.showAtLocation(view, Gravity.TOP, 0, 0);
        // Runs only on a real show, since the guard above returns early when the popup is already
        // up.
        StatusBarUtil.setStatusBarColor((Activity)context, context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGreen7));

    }

    /**
     * Does nothing unless the popup is showing. It clears the three labels but not the stored
     * region strings, so the getters still return the last values after dismissal.
     */
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            startRegionText.setText("");
            targetRegionText.setText("");
            distanceTimeText.setText("");
            popup.dismiss();
            StatusBarUtil.setStatusBarColor((Activity) context, context.getResources().getColor(AppResources.ColorRes.ipsmap_colorPrimaryDark));
        }
    }
}
