/*
 * Draws a circular dial, a triangular needle and a row of signal bars, using the state stored by
 * updateDirection. The needle angle is atan2 of the x and y components. Each bar scales its
 * strength from -100 dBm (empty) to 0 dBm (full). updateDirection only stores the values and does
 * not invalidate, so the caller must trigger a redraw for the change to show.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The compass of the compass check: a dial with a needle pointing along the direction given by
 * the x and y components, and the received signal strengths as bars under it.
 */
public class CompassView extends View {

    private float directionX;
    /**
     * Starts pointing straight up, since (0, 1) is up.
     */
    private float directionY = 1;
    private final List<Integer> rssis = new ArrayList<>();
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(4);
        dialPaint.setColor(Color.WHITE);
        needlePaint.setColor(Color.rgb(0xe5, 0x39, 0x35));
        barPaint.setColor(Color.rgb(0x43, 0xa0, 0x47));
    }

    /**
     * The needle points along (x, y): (0, 1) is up. Strengths are in dBm, from -100 to 0.
     */
    public void updateDirection(float x, float y, List<Integer> wifiRssis) {
        directionX = x;
        directionY = y;
        rssis.clear();
        if (wifiRssis != null) {
            rssis.addAll(wifiRssis);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2;
        // The dial centre sits at 40% of the height, leaving the lower part for the bars, which
        // rise from 95% of the height by at most 20%.
        float cy = h * 0.4f;
        float r = Math.min(w, h) * 0.3f;
        canvas.drawCircle(cx, cy, r, dialPaint);
        // atan2(x, y) measures clockwise from up: (1, 0) gives 90° and puts the tip at the right,
        // and (0, -1) gives 180° and puts it below the centre.
        double angle = Math.atan2(directionX, directionY);
        float tipX = (float) (cx + r * Math.sin(angle));
        float tipY = (float) (cy - r * Math.cos(angle));
        // Half-width of the needle base, at 15% of the radius, along (cos, sin), which is at right
        // angles to the tip direction (sin, -cos).
        float baseX = (float) (r * 0.15 * Math.cos(angle));
        float baseY = (float) (r * 0.15 * Math.sin(angle));
        Path needle = new Path();
        needle.moveTo(tipX, tipY);
        needle.lineTo(cx + baseX, cy + baseY);
        needle.lineTo(cx - baseX, cy - baseY);
        needle.close();
        canvas.drawPath(needle, needlePaint);
        if (rssis.isEmpty()) {
            return;
        }
        // Bars and gaps alternate, with a gap at each end, so n bars need 2n+1 equal slots: 3 bars
        // on 700 px give 100 px slots, with bars starting at 100, 300 and 500.
        float barWidth = w / (rssis.size() * 2 + 1);
        float bottom = h * 0.95f;
        float maxHeight = h * 0.2f;
        for (int i = 0; i < rssis.size(); i++) {
            // Strengths of -100 dBm or below give 0 and 0 dBm or above give 1: -60 dBm gives
            // 40/100 = 0.4 of the maximum bar height.
            float level = Math.max(0, Math.min(100, rssis.get(i) + 100)) / 100f;
            float left = barWidth * (i * 2 + 1);
            canvas.drawRect(left, bottom - maxHeight * level, left + barWidth, bottom, barPaint);
        }
    }
}
