/*
 * Wraps a view driven by BottomSheetBehavior as a send-location panel. The constructor binds the
 * location label, the send and share buttons and a toggle row, then sizes the sheet to a 90 dp
 * peek height with a 16 dp inset on each side. expand, collapse and toggle move the behavior
 * between expanded, collapsed and hidden. The callback set in setStateListener keeps currentHeight
 * in step with each settled state, so callers can read how much screen the panel covers.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.Logger;

/**
 * 发送位置底部面板
 *
 */


public class BottomSheetPanel {
    private Context context;
    private View rootView;
    private LinearLayout lineLayout;
    private TextView locationText;
    private BottomSheetBehavior behavior;
    private int peekHeight;
    /**
     * Height in pixels the panel currently covers: the peek height when expanded, 25 dp when
     * collapsed and 0 when hidden. It starts at the peek height.
     */
    private int currentHeight;

    public BottomSheetPanel(Context context, View view, String nodeName, View.OnClickListener sendOnClickListener, View.OnClickListener shareOclListener) {
        this.context = context;
        rootView = view;
        lineLayout = (LinearLayout) view.findViewById(AppResources.IdRes.ll_line);
        // Tapping the row switches the sheet between expanded and collapsed through toggle.
        lineLayout.setOnClickListener(SheetToggleClickListener.create(this));
        locationText = (TextView) view.findViewById(AppResources.IdRes.tv_loc);
        locationText.setText(nodeName);
        view.findViewById(AppResources.IdRes.tv_send_my_loc).setOnClickListener(sendOnClickListener);
        view.findViewById(AppResources.IdRes.tv_loc_share).setOnClickListener(shareOclListener);
        peekHeight = DisplayUtil.dpToPx(context, 90.0F);
        currentHeight = peekHeight;
        // from throws unless the view's layout params are CoordinatorLayout params holding a
        // BottomSheetBehavior. The same behavior is set again on the new params below, so
        // replacing the params does not drop it.
        behavior = BottomSheetBehavior.from(view);
        int magin = DisplayUtil.dpToPx(context, 16.0F);
        //设置底部面板宽高
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(DisplayUtil.getScreenWidth(context)- magin*2,
                peekHeight);
        layoutParams.setMargins(magin,0,magin,0);
        layoutParams.setBehavior(behavior);
        view.setLayoutParams(layoutParams);
    }

    public void setLocation(String location) {
        locationText.setText(location);
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public void expand() {
        if (behavior != null) {
            // With hideable off, the user cannot swipe the panel away while it is shown.
            behavior.setHideable(false);
            rootView.setVisibility(View.VISIBLE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED); //显示底部面板
        }
    }




    /**
     * Replaces any earlier callback, so only the last listener gets state changes, and each call
     * comes after currentHeight is updated. Exceptions from the update or from the listener are
     * logged and not rethrown.
     */
    public void setStateListener(StateListener listener) {
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                try {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_DRAGGING:
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            currentHeight = peekHeight;
                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            currentHeight = DisplayUtil.dpToPx(context, 25.0F);
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                            currentHeight = 0;
                            break;
                    }

                    listener.onStateChange(newState);
                } catch (Exception e) {
                    Logger.logInfo("bottomSheet", e.toString());
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    public void collapse() {
        if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            // The hidden state needs a hideable sheet, so hideable is switched on first.
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN); //隐藏底部面板
        }
        // Set at once, before the callback reports STATE_HIDDEN, and also when the panel was
        // already hidden.
        currentHeight = 0;
    }

    public void toggle() {
        // Only the two settled states are flipped; a hidden, dragging or settling sheet is left as
        // it is.
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public interface StateListener {
        void onStateChange(int newState);
    }





}
