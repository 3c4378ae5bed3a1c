/*
 * A ViewPager whose swiping stays off until setScroll(true) is called. While it is off, the pager
 * does not intercept touches, so its children still receive them. It also keeps touches from
 * reaching its parents, because onTouchEvent consumes them.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event, so it does not bubble up to a parent while swiping is
        // off.
        return true;
    }

    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }

}
