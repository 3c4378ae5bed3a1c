// Stand-in for Flexbox's FlexboxLayoutManager (com.google.android:flexbox for the support library, not served): lays RecyclerView items out in wrapping lines.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Row directions put items side by side (right to left for ROW_REVERSE) and, unless NOWRAP, start
 * a new line when the next item does not fit; WRAP_REVERSE stacks the lines from the bottom up.
 * Column directions put one item per line, top to bottom (bottom to top for COLUMN_REVERSE). Each
 * line's free width is shared as the justify-content mode says. Lines scroll vertically. Every item
 * is laid out (no recycling off screen), which suits the short lists it is used for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection;
    private int mFlexWrap;
    private int mJustifyContent = JustifyContent.FLEX_START;

    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        setFlexDirection(flexDirection);
        setFlexWrap(flexWrap);
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    public void setFlexDirection(int flexDirection) {
        if (mFlexDirection != flexDirection) {
            mFlexDirection = flexDirection;
            requestLayout();
        }
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    /**
     * WRAP_REVERSE is accepted here and stacks the lines bottom up, unlike Flexbox, whose
     * FlexboxLayoutManager throws UnsupportedOperationException for it.
     */
    public void setFlexWrap(int flexWrap) {
        if (mFlexWrap != flexWrap) {
            mFlexWrap = flexWrap;
            requestLayout();
        }
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items get plain RecyclerView layout params in this stub, with no flex grow, shrink or
        // basis, unlike Flexbox, whose manager hands out its own
        // FlexboxLayoutManager.LayoutParams.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private boolean isRow() {
        return mFlexDirection == FlexDirection.ROW || mFlexDirection == FlexDirection.ROW_REVERSE;
    }

    /** One line: its views with their widths and heights (margins included). */
    private static final class Line {
        final List<View> views = new ArrayList<>();
        final List<int[]> sizes = new ArrayList<>();
        int usedWidth;
        int height;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = isRow() && mFlexWrap != FlexWrap.NOWRAP;

        List<Line> lines = new ArrayList<>();
        Line line = null;
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // A column direction gives every item its own line and the list still scrolls
            // vertically in this stub, unlike Flexbox, where column lines run down the main axis,
            // wrap into further columns and scroll horizontally.
            boolean newLine = line == null || !isRow()
                    || (wrap && !line.views.isEmpty() && line.usedWidth + w > available);
            if (newLine) {
                line = new Line();
                lines.add(line);
            }
            line.views.add(view);
            line.sizes.add(new int[]{w, h});
            line.usedWidth += w;
            line.height = Math.max(line.height, h);
        }

        mContentHeight = 0;
        for (Line l : lines) {
            mContentHeight += l.height;
        }
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));

        boolean reverseLines = mFlexWrap == FlexWrap.WRAP_REVERSE && isRow()
                || mFlexDirection == FlexDirection.COLUMN_REVERSE;
        int top = getPaddingTop() - mScrollOffset;
        for (int li = 0; li < lines.size(); li++) {
            Line l = lines.get(reverseLines ? lines.size() - 1 - li : li);
            layoutLine(l, available, top);
            top += l.height;
        }
    }

    private void layoutLine(Line line, int available, int top) {
        int count = line.views.size();
        int free = Math.max(0, available - line.usedWidth);
        float start;
        float gap;
        switch (mJustifyContent) {
            case JustifyContent.FLEX_END:
                start = free;
                gap = 0;
                break;
            case JustifyContent.CENTER:
                start = free / 2f;
                gap = 0;
                break;
            case JustifyContent.SPACE_BETWEEN:
                start = 0;
                gap = count > 1 ? free / (float) (count - 1) : 0;
                break;
            case JustifyContent.SPACE_AROUND:
                gap = free / (float) count;
                start = gap / 2f;
                break;
            case JustifyContent.SPACE_EVENLY:
                gap = free / (float) (count + 1);
                start = gap;
                break;
            default:
                start = 0;
                gap = 0;
        }
        boolean mirror = mFlexDirection == FlexDirection.ROW_REVERSE;
        float x = start;
        for (int i = 0; i < count; i++) {
            View view = line.views.get(i);
            int w = line.sizes.get(i)[0];
            int h = line.sizes.get(i)[1];
            int left = Math.round(x);
            if (mirror) {
                left = available - left - w;
            }
            left += getPaddingLeft();
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            x += w + gap;
        }
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxScroll()));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            mScrollOffset = target;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
