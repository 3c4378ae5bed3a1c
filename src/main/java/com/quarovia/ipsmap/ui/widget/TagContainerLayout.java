/*
 * A ViewGroup that turns a list of strings into TagView children and places them left to right. It
 * starts a new row when the next tag would pass the inner width. onMeasure and onLayout walk the
 * children with the same wrapping rule and the same spacing between tags and rows, so the measured
 * height matches where the children are placed. setTags rebuilds all children, and each tag's
 * click or long-click reports its index and text to the current listener.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out in rows, wrapping to a new row when one is full; taps on a tag report its
 * position and text.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    /**
     * 8 dp in pixels, used both between tags in a row and between rows.
     */
    private final int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public List<String> getTags() {
        // Returns a copy, so changes made by callers do not reach the stored tags.
        return new ArrayList<>(tags);
    }

    public void setTags(List<String> list) {
        tags.clear();
        // Old views are removed before the null check, so setTags(null) empties the layout.
        removeAllViews();
        if (list == null) {
            return;
        }
        tags.addAll(list);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            // The listener is read at tap time, so a listener set after setTags still receives
            // taps.
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onTagLongClick(position, text);
                }
                // Returning true consumes the long press even with no listener, so the same press
                // does not also fire the click.
                return true;
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every tag goes on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only if it is not first in its row, so a tag wider than the row still
            // gets a row of its own. With a 300 px width, 8 px spacing and tags of 120 px, the
            // third tag would start at 256 and end at 376 > 300, so it opens row two.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x already includes the spacing after this tag, so the spacing is taken off to get
            // the row's real width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given; in any other mode the widest row plus padding is used.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        // resolveSize fits the content height to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width given at layout time; it must match the limit used in onMeasure for rows
        // to break at the same tags.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Each child keeps its measured size and is offset by the left and top padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
