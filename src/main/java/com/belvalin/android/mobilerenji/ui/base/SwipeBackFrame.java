/*
 * Lets the user drag the content view to the right from the left edge and, when the drag counts as
 * a swipe back, notifies a listener once the content has slid out. Both touch overrides hand
 * events to a ViewDragHelper only while the gesture is enabled and a content view is set. The
 * inner callback captures the content only after a left-edge touch, and on release it picks where
 * the content settles and sets finishing. computeScroll then drives the settle animation frame by
 * frame and calls the listener after a swipe-out ends.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame around a fragment's content that lets the user drag the content to the right from the
 * left edge. Released past a third of the width, the content slides out and onSwipedBack runs;
 * released before that, it slides back into place.
 */
public class SwipeBackFrame extends FrameLayout {

    /**
     * Called from computeScroll, after the slide-out animation has stopped, once per swipe that
     * ended past the threshold.
     */
    public interface OnSwipeBackListener {
        void onSwipedBack();
    }

    private final ViewDragHelper dragHelper;
    /**
     * The only child that can be dragged; until setContentView is called, both touch overrides
     * fall back to plain FrameLayout handling.
     */
    private View contentView;
    private boolean gestureEnabled = true;
    private OnSwipeBackListener listener;
    /**
     * Set in onViewReleased for a swipe-out and cleared in computeScroll when settling stops, so
     * the listener runs once per swipe-out.
     */
    private boolean finishing;

    public SwipeBackFrame(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // With only the left edge tracked, onEdgeTouched and onEdgeDragStarted fire only for
        // touches that start at the left edge.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setContentView(View view) {
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!gestureEnabled || contentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            // Returns true once the helper starts a drag, which takes the rest of the gesture away
            // from the children.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper can lose track of a pointer on multi-touch.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the remaining events of the gesture coming here, whether or not a
        // drag has been captured.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the content one step and returns true while it is still
        // moving, so another frame is posted.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (finishing) {
            finishing = false;
            if (listener != null) {
                listener.onSwipedBack();
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        /**
         * True between a left-edge touch and the next release; it is the only thing that lets
         * tryCaptureView accept the content.
         */
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && edgeTouched;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // Captures the content directly when an edge drag begins, so the drag starts even if a
            // child took the down event.
            dragHelper.captureChildView(contentView, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child == contentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between its rest position and fully off-screen: with width 1080, a
            // left of -40 becomes 0 and a left of 1200 becomes 1080.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            edgeTouched = false;
            // With width 1080 the threshold is 360: left 400 goes back, left 300 flung at 1200
            // px/s goes back, and left 300 at 500 px/s returns to 0.
            boolean back = releasedChild.getLeft() > getWidth() / 3 || xvel > 1000;
            finishing = back;
            dragHelper.settleCapturedViewAt(back ? getWidth() : 0, 0);
            // Redrawing leads to computeScroll, which carries on the settle started above.
            invalidate();
        }
    }
}
