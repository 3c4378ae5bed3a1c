/*
 * Builds and drives a bottom popup panel that shows a route's start and target, lets the user pick
 * elevator, escalator or stair, and offers navigation and simulation buttons. The constructor
 * inflates the layout once, keeps its views and wires each clickable view to a small listener
 * class that forwards to one of three caller interfaces. Transport taps first recolor the three
 * options through setTransportMode and then notify the caller. Callers fill the texts through the
 * setters and call show with an anchor view. To close the panel they call hide, which first resets
 * the floor row, the navigation button and the selection, or dismiss, which keeps them.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.fenrovia.engine.Feature;
import com.quarovia.ipsmap.AppResources.ColorRes;
import com.quarovia.ipsmap.AppResources.DrawableRes;
import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.LayoutRes;
import com.quarovia.ipsmap.AppResources.StyleRes;
import com.quarovia.sdk.core.util.DisplayUtil;

public class NavPreBottomDialog {

    /**
     * Used for resources in setTransportMode and for the dp conversions in the constructor and
     * getPanelHeight.
     */
    private Context context;
    private View rootView;
    /**
     * Mirrors the last setMultiFloorVisible value and decides the extra height in getPanelHeight;
     * the row's actual visibility is never read back.
     */
    private boolean multiFloor = false;

    private LinearLayout multiFloorLayout;
    private LinearLayout escalatorLayout;
    private LinearLayout elevatorLayout;
    private LinearLayout stairLayout;
    private TextView startNameView;
    private TextView startFloorView;
    private TextView startBuildingView;
    private TextView targetNameView;
    private TextView targetFloorView;
    private TextView targetBuildingView;
    private TextView navigationButton;

    private TextView elevatorView;
    private TextView escalatorView;
    private TextView stairView;
    private ImageView elevatorIcon;
    private ImageView escalatorIcon;
    private ImageView stairIcon;

    /**
     * Created once in the constructor and reused across show and dismiss cycles, so the same views
     * and their texts persist between showings.
     */
    private PopupWindow popupWindow;

    /**
     * The three listeners are not stored here; each is captured by a per-view click handler
     * created below, so a null listener fails with a NullPointerException only when its view is
     * tapped.
     */
    public NavPreBottomDialog(Context context,
                              NavActionListener navActionListener,
                              TransportClickListener transportClickListener,
                              StartTargetListener startTargetListener) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(LayoutRes.ipsmap_dialog_nav_pre_bottom, null);
        // Measuring with 0 specs, which Android reads as unspecified, gives rootView measured
        // sizes before the popup is first shown.
        rootView.measure(0, 0);
        multiFloorLayout = rootView.findViewById(IdRes.ll_multi_floor);
        escalatorLayout = rootView.findViewById(IdRes.ll_escalator);
        elevatorLayout = rootView.findViewById(IdRes.ll_elevator);
        stairLayout = rootView.findViewById(IdRes.ll_stair);
        startNameView = rootView.findViewById(IdRes.tv_start_name);
        startFloorView = rootView.findViewById(IdRes.tv_start_floor);
        startBuildingView = rootView.findViewById(IdRes.tv_start_building);
        targetNameView = rootView.findViewById(IdRes.tv_target_name);
        targetFloorView = rootView.findViewById(IdRes.tv_target_floor);
        targetBuildingView = rootView.findViewById(IdRes.tv_target_building);
        navigationButton = rootView.findViewById(IdRes.tv_navigation);
        elevatorView = rootView.findViewById(IdRes.tv_elevator);
        escalatorView = rootView.findViewById(IdRes.tv_escalator);
        stairView = rootView.findViewById(IdRes.tv_stair);
        elevatorIcon = rootView.findViewById(IdRes.iv_elevator);
        escalatorIcon = rootView.findViewById(IdRes.iv_escalator);
        stairIcon = rootView.findViewById(IdRes.iv_stair);
        // Width is the screen width less 32 dp, height wraps the content, and false makes the
        // popup non-focusable.
        popupWindow = new PopupWindow(rootView,
                DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 32f), ViewGroup.LayoutParams.WRAP_CONTENT, false);

        rootView.findViewById(IdRes.rl_start).setOnClickListener(StartClickListener.create(startTargetListener));
        rootView.findViewById(IdRes.rl_target).setOnClickListener(TargetClickListener.create(startTargetListener));
        // This is the same view as navigationButton, so setNavigationEnabled decides whether taps
        // reach onNavigate.
        rootView.findViewById(IdRes.tv_navigation).setOnClickListener(NavigateClickListener.create(navActionListener));
        rootView.findViewById(IdRes.tv_simulation).setOnClickListener(SimulateClickListener.create(navActionListener));
        // The transport handlers also receive this panel so they can update the highlight before
        // calling back.
        elevatorLayout.setOnClickListener(ElevatorClickListener.create(this, transportClickListener));
        escalatorLayout.setOnClickListener(EscalatorClickListener.create(this, transportClickListener));
        stairLayout.setOnClickListener(StairClickListener.create(this, transportClickListener));

        // With the popup also non-focusable, touches outside it are not taken by it and do not
        // dismiss it, so the window behind keeps working while the panel is open.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(StyleRes.IpsmapDialogBottom);
    }

    /**
     * Heights are fixed dp values, not measured from the layout: 190 dp alone, or 190 + 60 = 250
     * dp after setMultiFloorVisible(true); setEscalatorVisible does not change the result.
     */
    public int getPanelHeight() {
        if (multiFloor) {
            return DisplayUtil.dpToPx(context, 190f) + DisplayUtil.dpToPx(context, 60f);
        } else {
            return DisplayUtil.dpToPx(context, 190f);
        }
    }

    public void setNavigationEnabled(boolean enabled) {
        navigationButton.setEnabled(enabled);
    }

    /**
     * Returning early keeps repeated calls from re-showing or repositioning the popup; the anchor
     * only supplies the window it attaches to.
     */
    public void show(View anchorView) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Before dismissing, this hides the multi-floor row, disables navigation and passes mode 10,
     * which no case matches, so the default branch clears all three highlights. Nothing is reset
     * when the popup is not showing.
     */
    public void hide() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            setMultiFloorVisible(false);
            setNavigationEnabled(false);
            setTransportMode(10);
            popupWindow.dismiss();
        }
    }

    /**
     * Closes the popup without resetting anything, so texts, selection, multi-floor state and the
     * navigation button's state carry over to the next show.
     */
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Keeps the flag and the row's visibility in step; GONE removes the row from layout instead of
     * only hiding it.
     */
    public void setMultiFloorVisible(boolean visible) {
        multiFloor = visible;
        if (visible) {
            multiFloorLayout.setVisibility(View.VISIBLE);
        } else {
            multiFloorLayout.setVisibility(View.GONE);
        }
    }

    public void setEscalatorVisible(boolean visible) {
        if (visible) {
            escalatorLayout.setVisibility(View.VISIBLE);
        } else {
            escalatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the same view as setStartPoint, so whichever runs last decides the text getStartName
     * returns.
     */
    public void setStartName(String name) {
        startNameView.setText(name);
    }

    /**
     * A null feature sets the name to empty text. Otherwise getFloorTitle() and getName() are joined with no
     * separator.
     */
    public void setStartPoint(Feature feature) {
        String name = "";
        if (feature != null) {
            name += feature.getFloorTitle();
            name += feature.getName();
        }
        startNameView.setText(name);
    }

    public void setStartFloor(String floor) {
        startFloorView.setText(floor);
    }

    /**
     * Reads the view's current text, so it reflects the latest setStartName or setStartPoint call.
     */
    public String getStartName() {
        return startNameView.getText().toString();
    }

    public void setStartBuilding(String building) {
        startBuildingView.setText(building);
    }

    public void setTargetBuilding(String building) {
        targetBuildingView.setText(building);
    }

    /**
     * Unlike setStartPoint, a null feature leaves the previous target texts unchanged, and the
     * floor title goes to its own view instead of being prefixed to the name.
     */
    public void setTargetPoint(Feature feature) {
        if (feature != null) {
            targetNameView.setText(feature.getName());
            targetFloorView.setText(feature.getFloorTitle());
        }
    }

    // 6 highlights the elevator, 7 the escalator, 9 the stair; any other value clears the selection
    public void setTransportMode(int mode) {
        // Each branch sets all three options, so the outcome never depends on the previous mode.
        // At most one option ends with the org4 border, enabled icon and white text; the others
        // get the black4 border, disabled icon and grey text.
        switch (mode) {
            case 6:
                escalatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                escalatorIcon.setImageResource(DrawableRes.ipsmap_escalator_disable);
                escalatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                elevatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_org4));
                elevatorIcon.setImageResource(DrawableRes.ipsmap_elevator_enable);
                elevatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_white));

                stairLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                stairIcon.setImageResource(DrawableRes.ipsmap_stair_disable);
                stairView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));
                break;
            case 7:
                escalatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_org4));
                escalatorIcon.setImageResource(DrawableRes.ipsmap_escalator_enable);
                escalatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_white));

                elevatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                elevatorIcon.setImageResource(DrawableRes.ipsmap_elevator_disable);
                elevatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                stairLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                stairIcon.setImageResource(DrawableRes.ipsmap_stair_disable);
                stairView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));
                break;
            case 9:
                escalatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                escalatorIcon.setImageResource(DrawableRes.ipsmap_escalator_disable);
                escalatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                elevatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                elevatorIcon.setImageResource(DrawableRes.ipsmap_elevator_disable);
                elevatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                stairLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_org4));
                stairIcon.setImageResource(DrawableRes.ipsmap_stair_enable);
                stairView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_white));
                break;
            default:
                escalatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                escalatorIcon.setImageResource(DrawableRes.ipsmap_escalator_disable);
                escalatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                elevatorLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                elevatorIcon.setImageResource(DrawableRes.ipsmap_elevator_disable);
                elevatorView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));

                stairLayout.setBackground(context.getResources().getDrawable(DrawableRes.ipsmap_border_black4));
                stairIcon.setImageResource(DrawableRes.ipsmap_stair_disable);
                stairView.setTextColor(context.getResources().getColor(ColorRes.ipsmap_tvGrey3));
        }
    }

    /**
     * Implemented by the caller; onSimulate comes from the simulation view and onNavigate from the
     * navigation button, each on the UI thread as part of click handling.
     */
    public interface NavActionListener {
        void onSimulate();
        void onNavigate();
    }

    /**
     * Each method runs after setTransportMode has already highlighted the matching option.
     */
    public interface TransportClickListener {
        void onElevatorClick();
        void onEscalatorClick();
        void onStairClick();
    }

    /**
     * Called for taps on the start and target rows; the panel changes none of its texts in
     * response.
     */
    public interface StartTargetListener {
        void onStartClick();
        void onTargetClick();
    }
}
