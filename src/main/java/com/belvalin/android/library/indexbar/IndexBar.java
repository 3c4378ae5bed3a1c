/*
 * Draws its IndexItem letters in a column, each centered in an equal slice of the view's height,
 * and turns touches into letter picks. Down and move events map the finger's y position to a
 * slice. The letter in that slice is highlighted and reported only when it changes. Up or cancel
 * clears the highlight and reports the release. touchedIndex is the state shared by drawing and
 * touch handling, and setData resets it.
 */
package com.belvalin.android.library.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of index letters beside a list. The letters share the height evenly; touching or
 * dragging over one reports its IndexItem, and lifting the finger reports the release.
 */
public class IndexBar extends View {

    public interface OnTouchedLetterListener {
        void onTouchedLetter(IndexItem indexItem);

        void onTouchReleased();
    }

    private final List<IndexItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchedLetterListener listener;
    /**
     * -1 means no letter is touched, so onDraw draws every letter gray.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchedLetterListener(OnTouchedLetterListener listener) {
        this.listener = listener;
    }

    public void setData(List<IndexItem> data) {
        items.clear();
        if (data != null) {
            // The entries are copied into this view's own list, so later changes to the caller's
            // list do not show. Null or empty leaves the bar blank.
            items.addAll(data);
        }
        // The reset keeps an index from the old data from highlighting or pointing past the new
        // data.
        touchedIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // A height of 520 with 26 letters gives slices 20 px tall.
        float cellHeight = (float) getHeight() / items.size();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers each glyph box in its slice; ascent is negative. With a 20 px slice, ascent -11
        // and descent 3, the baseline lies (20+11-3)/2 = 14 px below the slice top.
        float baselineOffset = (cellHeight - metrics.ascent - metrics.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.BLACK : Color.GRAY);
            String letter = items.get(i).getLetter();
            // A null letter is drawn as empty text, so its slice stays blank but still counts.
            canvas.drawText(letter == null ? "" : letter, x, i * cellHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // With no letters, touches fall through to the default View handling and the listener
            // is never called.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a slice: y 250 on a height of 520 with 26 letters gives 12.5,
                // truncated to 12.
                int index = (int) (event.getY() / getHeight() * items.size());
                // A drag that leaves the view gives a y below 0 or past the height; clamping keeps
                // the index between 0 and size-1.
                index = Math.max(0, Math.min(items.size() - 1, index));
                // Dragging within one letter therefore reports it once, not on every move.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchedLetter(items.get(index));
                    }
                }
                // Returning true on down makes the later move and up events of the gesture come to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is reported even if the finger never changed letters.
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchReleased();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
