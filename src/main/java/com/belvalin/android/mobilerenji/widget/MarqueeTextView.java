/*
 * Scrolls a single line of text horizontally by drawing it itself at a moving x offset, on top of
 * the normal TextView rendering. A Handler loop moves the offset left by speed pixels per message
 * and posts itself again until the view is paused, and onDraw paints the text at the current
 * offset. Attaching to a window clears the pause flag and restarts the loop when text is set;
 * detaching sets the flag and drops queued messages.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯控件
 */

public class MarqueeTextView extends TextView {
    /**
     * Pixels subtracted from currentPosition on each handler message.
     */
    private int speed = 1;
    private String text;
    private boolean paused;

    private float currentPosition;
    private float textWidth;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //getter and setter
    public float getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(float currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Measures the width with the current paint, so the text size has to be set before this call;
     * currentPosition is not reset, so new text continues from the current offset.
     */
    public void setmText(String mText) {
        this.text = mText;
        textWidth = getPaint().measureText(mText);
        // Pending messages are removed before one is sent, which keeps a single loop running; two
        // queued messages would move the text twice per pass.
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        scrollHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {//activity窗口附属时，开启跑马灯
        paused = false;
        // With no text set the loop is not started here; setmText starts it later.
        if (!TextUtils.isEmpty(text)) {
            scrollHandler.sendEmptyMessage(0);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        paused = true;
        if (scrollHandler.hasMessages(0)) {//清除跑马灯
            scrollHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }


    /**
     * 每处理一次消息，绘制起始x坐标currentPosition就左移speed个像素并重绘，
     * 文本完全移出左侧后从textWidth处重新开始
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Wraps once the text has fully left the left edge: with textWidth 200 and speed 1
                // the offset runs 0, -1, and so on to -201, then jumps to 200 and scrolls in from
                // that x.
                if (currentPosition < -textWidth) {
                    currentPosition = textWidth;
                    invalidate();
                    // The message is re-sent with no delay, so speed is pixels per pass through
                    // the message queue, not per fixed time interval.
                    if (!paused) {
                        sendEmptyMessage(0);
                    }
                } else {
                    currentPosition = currentPosition - speed;
                    invalidate();
                    if (!paused) {
                        sendEmptyMessage(0);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // Vertical placement is half the measured height plus a fixed offset of 12.
            canvas.drawText(text, currentPosition, getMeasuredHeight() / 2 + 12, getPaint());
        }
    }
}
