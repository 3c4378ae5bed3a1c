package com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup shown below an anchor view. By default a touch outside the content is swallowed,
 * so the popup stays until it is dismissed in code; subclasses that call setTouchInterceptor(null)
 * let an outside touch close it.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for the popup to receive outside touches at all.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                // A press outside the content's bounds is an outside touch as well.
                float x = event.getX();
                float y = event.getY();
                return event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight());
            }
        });
    }

    /**
     * Shows the popup right below anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
