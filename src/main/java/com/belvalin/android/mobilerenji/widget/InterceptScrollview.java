/*
 * Extends ScrollView and caches the device's scaled touch slop in each constructor, while leaving
 * interception decisions to ScrollView unchanged.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptScrollview extends ScrollView{
    /**
     * Distance in pixels a touch may move before it counts as a drag, taken from ViewConfiguration
     * for this context's display density.
     */
    private int touchSlop;
    public InterceptScrollview(Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public InterceptScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public InterceptScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();

        return super.onInterceptTouchEvent(ev);
    }
}
