// Stand-in for the swipe-back library's layout (obfuscated com.f.a.a, library not identified, not served): slides an activity's window content away from the left edge and finishes it.
package swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * attachToActivity() moves the window's content into this layout and puts the layout in its
 * place. A drag that starts at the left edge then moves the content with the finger; let go past
 * 30% of the width (or flung to the right) it slides out and the activity finishes without an exit
 * animation, otherwise it slides back. While it moves, the previous page follows a little from the
 * left.
 */
public class SwipeBackLayout extends FrameLayout {

    private static final float FINISH_FRACTION = 0.3f;
    private static final float PARALLAX_FRACTION = 0.3f;
    private static final int SCRIM_ALPHA = 0x99;

    private final ViewDragHelper mDragHelper;
    private final float mFlingVelocity;

    private Activity mActivity;
    private View mContent;
    private boolean mEnableGesture = true;
    private int mContentLeft;
    private float mScrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        mFlingVelocity = 400 * getResources().getDisplayMetrics().density;
    }

    /** Turns the edge drag on or off. */
    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    /** Takes over the window content of the activity (once). */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild.getBackground() == null) {
            // The window itself may be transparent; the sliding page keeps the theme's background.
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (background != 0) {
                decorChild.setBackgroundResource(background);
            }
        }
        decor.removeView(decorChild);
        addView(decorChild);
        mContent = decorChild;
        decor.addView(this);
    }

    private boolean gestureAllowed() {
        if (!mEnableGesture || mContent == null) {
            return false;
        }
        return !(mActivity instanceof SwipeBackPage) || ((SwipeBackPage) mActivity).canSwipeBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureAllowed() && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureAllowed()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContent != null && mContentLeft != 0) {
            mContent.offsetLeftAndRight(mContentLeft - mContent.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mContent && mContentLeft > 0) {
            // Dims what the page uncovers, less as it slides further.
            int alpha = (int) (SCRIM_ALPHA * (1f - mScrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, mContentLeft, getHeight());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    private void movePreviousPage(float percent) {
        if (!(mActivity instanceof SwipeBackPage)) {
            return;
        }
        SwipeBackPage previous = ((SwipeBackPage) mActivity).getPreviousPage();
        if (previous == null || previous.getSwipeBackLayout() == null) {
            return;
        }
        float offset = percent <= 0f || percent >= 1f ? 0f : -getWidth() * PARALLAX_FRACTION * (1f - percent);
        previous.getSwipeBackLayout().setTranslationX(offset);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContent && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            mScrollPercent = changedView.getWidth() == 0 ? 0f : left / (float) changedView.getWidth();
            movePreviousPage(mScrollPercent);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean close = xvel > mFlingVelocity || (xvel >= 0 && mScrollPercent > FINISH_FRACTION);
            mDragHelper.settleCapturedViewAt(close ? releasedChild.getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mScrollPercent >= 1f
                    && mActivity != null && !mActivity.isFinishing()) {
                movePreviousPage(1f);
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
