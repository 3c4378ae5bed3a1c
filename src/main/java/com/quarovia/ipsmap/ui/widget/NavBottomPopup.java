/*
 * Bottom popup shown during navigation with the current floor, the target, a hint line and a
 * volume switch. The hint line and the continue line share one slot: setHintText shows the hint,
 * while showPause and showCountdown show the continue line in its place. show and dismiss are
 * guarded, so a repeated call does nothing. dismiss returns the content to its hint-only state
 * with the volume on.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.util.DisplayUtil;

/**
 * 导航中底部提示框
 *
 */


public class NavBottomPopup {
    private Context context;
    private PopupWindow popup;
    private View contentView;
    private TextView hintText, continueText, targetText;
    private final TextView floorText;
    private CheckBox volumeCheck;

    public interface  VolumeListener{
        void  onVolumeChanged(boolean isChecked);
    }


    public NavBottomPopup(Context context,VolumeListener volumeListener,View.OnClickListener closeClickListener,View.OnClickListener startClickListener){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.ipsmap_dialog_nav_bottom,null);
        hintText = (TextView) contentView.findViewById(AppResources.IdRes.tv_hint);
        floorText = (TextView) contentView.findViewById(AppResources.IdRes.tv_my_location_floor);
        targetText = (TextView) contentView.findViewById(AppResources.IdRes.tv_target);
        continueText = (TextView) contentView.findViewById(AppResources.IdRes.tv_continue);
        volumeCheck = (CheckBox) contentView.findViewById(AppResources.IdRes.cb_volume);

        // Full screen width and 120 dp tall; the last argument makes it non-focusable, so it does
        // not take input focus from the activity.
        popup = new PopupWindow(contentView, DisplayUtil.getScreenWidth(context), DisplayUtil.dpToPx(context, 120.0F),false);
        contentView.findViewById(AppResources.IdRes.ll_close).setOnClickListener(closeClickListener);
        contentView.findViewById(AppResources.IdRes.ll_nav_info).setOnClickListener(startClickListener);
        // Each checkbox change goes straight to the caller's VolumeListener.
        volumeCheck.setOnCheckedChangeListener(VolumeCheckChangeListener.create(volumeListener));
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(AppResources.StyleRes.IpsmapDialogBottom);

    }
    public void setFloorText(String floorName){
        // Appends a fixed suffix that marks this floor as the current one.
        floorText.setText(floorName+"(当前)");
    }

    public void setTargetText(String targetNode){
        targetText.setText(targetNode);

    }

    public void setHintText(String hint){
        // An empty hint clears the line. In either case the hint line replaces the continue line.
        if(!hint.isEmpty()){
            hintText.setText(hint);
        }else{
            hintText.setText("");
        }
        continueText.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
    }

    public void showPause(){
        continueText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE );
        continueText.setText(AppResources.StringRes.ipsmap_nav_pause);
    }
    public void showCountdown(String countdown){
        continueText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        // Builds the resource prefix, then the countdown, then "s)"; a countdown of "5" makes the
        // text end in "5s)", so callers pass only the number.
        continueText.setText(context.getString(AppResources.StringRes.ipsmap_nav_click_start)+countdown+"s)");
    }





    public  void show(View mapView) {
        if (popup.isShowing()) {
            return;
        }
        popup.showAtLocation(mapView, Gravity.BOTTOM, 0, 0);
    }

    public  void dismiss() {
        if (popup != null && popup.isShowing()) {
            hintText.setText("");
            hintText.setVisibility(View.VISIBLE);
            continueText.setVisibility(View.GONE);
            // If the volume had been turned off, resetting it to on fires the VolumeListener.
            volumeCheck.setChecked(true);
            popup.dismiss();
        }
    }


}
