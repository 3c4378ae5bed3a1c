/*
 * Adds swipe-to-reveal menus by scrolling each row ViewGroup itself horizontally.
 * onInterceptTouchEvent records the down point and picks the touched row as flingView, then claims
 * the gesture once the horizontal move passes the touch slop and beats the vertical move.
 * onTouchEvent drags the row within 0..menuWidth, and on release snaps it open or shut through the
 * Scroller, which computeScroll applies frame by frame.
 */
package com.belvalin.android.mobilerenji.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单列表：每行的最后一个子 View 是菜单（如删除按钮），放在行宽之外；向左滑动一行时整行滚动露出菜单。
 * Only one row is open at a time; a touch elsewhere or closeMenu() slides it back.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * Fling speed in pixels per second above which the release direction alone decides open or
     * closed, however far the row was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Null between gestures; obtainVelocity creates it on the next event.
     */
    private VelocityTracker velocityTracker;

    /** The row being dragged or left open. */
    private ViewGroup flingView;
    private int menuWidth;
    private float firstX;
    private float firstY;
    private float lastX;
    /**
     * Set once the list has claimed a horizontal drag. While it is false, onTouchEvent passes
     * everything to RecyclerView, so vertical scrolling still works.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Slides the open row back, if any.
     */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            scroller.startScroll(flingView.getScrollX(), 0, -flingView.getScrollX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so the row stays where the new touch finds it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                ViewGroup touched = findRowUnder((int) x, (int) y);
                if (flingView != null && flingView != touched && flingView.getScrollX() != 0) {
                    // A touch on another row closes the open one first.
                    flingView.scrollTo(0, 0);
                }
                // Rows with fewer than two children have no menu and do not replace flingView.
                // menuWidth is the last child's laid-out width, e.g. 180 px for a delete button.
                if (touched != null && touched.getChildCount() >= 2) {
                    flingView = touched;
                    menuWidth = touched.getChildAt(touched.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float dx = Math.abs(x - firstX);
                float dy = Math.abs(y - firstY);
                // Example: with a touch slop of 24 px, a move of 30 px sideways and 10 px
                // vertically claims the gesture. A move of 30 px vertically and 20 px sideways is
                // left to vertical scrolling.
                if (flingView != null && menuWidth > 0 && dx > touchSlop && dx > dy) {
                    sliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || flingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // lastX minus x is positive when the finger moves left, which scrolls the row
                // further open. The clamp keeps scrollX between 0 and menuWidth.
                int dx = (int) (lastX - x);
                int target = Math.max(0, Math.min(menuWidth, flingView.getScrollX() + dx));
                flingView.scrollTo(target, 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                int scrollX = flingView.getScrollX();
                boolean open;
                // A leftward fling (negative velocity) faster than SNAP_VELOCITY opens the row and
                // a rightward one closes it. Otherwise the row opens if dragged at least halfway,
                // e.g. scrollX 90 with menuWidth 180.
                if (Math.abs(xVelocity) > SNAP_VELOCITY) {
                    open = xVelocity < 0;
                } else {
                    open = scrollX >= menuWidth / 2;
                }
                int end = open ? menuWidth : 0;
                scroller.startScroll(scrollX, 0, end - scrollX, 0);
                invalidate();
                sliding = false;
                releaseVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Scroller only computes positions. Each frame applies the current one to flingView and
        // invalidates again until the animation finishes.
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    private ViewGroup findRowUnder(int x, int y) {
        Rect frame = new Rect();
        // Walks the children last to first so the topmost drawn child wins. A hit on a child that
        // is not a ViewGroup yields null.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    private void obtainVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
