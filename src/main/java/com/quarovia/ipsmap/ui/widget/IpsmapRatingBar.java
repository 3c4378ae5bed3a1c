/*
 * Draws five stars in equal cells across the width and fills the first countSelected of them.
 * Lifting a finger over cell k (counting from 1) sets the count to k through setCountSelected.
 * That method clamps the count to 0..5 and redraws, and only then is the listener told the clamped
 * count.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; touching a star selects it and the ones before it and reports the count.
 */
public class IpsmapRatingBar extends View {

    public static final int STAR_COUNT = 5;

    private int countSelected;
    private OnRatingChangeListener listener;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IpsmapRatingBar(Context context) {
        this(context, null);
    }

    public IpsmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(0xff, 0xb3, 0x00));
        emptyPaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int count) {
        // Clamped to 0..STAR_COUNT: setCountSelected(9) selects all five stars and -1 selects
        // none.
        countSelected = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // The cell index from x, plus one: on a 500 px view each cell is 100 px, so lifting at
            // x=250 gives 3, and lifting past the right edge gives 6, which is clamped to 5.
            int count = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
            setCountSelected(count);
            if (listener != null) {
                listener.onRatingChange(countSelected);
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the gesture coming to this view
        // through ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) STAR_COUNT;
        // The radius is 40% of the smaller of the cell width and the height, so each star fits
        // inside its cell.
        float r = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.drawPath(star(cell * i + cell / 2, getHeight() / 2f, r), i < countSelected ? selectedPaint : emptyPaint);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting straight up and alternating between the full radius
            // and 45% of it, trace a five-pointed star; y is subtracted because screen y grows
            // downward.
            double a = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(a));
            float y = (float) (cy - radius * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int count);
    }
}
