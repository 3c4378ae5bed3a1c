/*
 * Rotates through a list of strings in a ViewSwitcher, showing one string per step and moving to
 * the next after a fixed delay. setTextStillTime must be called first: it installs this class as
 * the view factory and creates the handler, and start and stop post messages only when that
 * handler exists. Each message 0 fills the switcher's next view with the next string, shows it,
 * and posts itself again after the delay; message 1 removes pending steps.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belvalin.android.mobilerenji.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VerticalTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    private List<String> textList;

    private OnItemClickListener itemClickListener;
    private ScrollHandler scrollHandler;
    private boolean running;
    private float textSize = 14;
    private Context context;
    private int textColor;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }

    /**
     * Passes null attrs to the two-argument constructor, which creates the list.
     */
    public VerticalTextView(Context context) {
        this(context, null);
        this.context = context;
        textColor = ContextCompat.getColor(this.context, R.color.text_black);
    }

    public boolean isRunning() {
        return running;
    }

    public void setTextStillTime(long textStillTime) {
        // Only the first call has an effect: the delay is fixed when the handler is created, and
        // the guard also keeps setFactory, which makes the switcher's views, from running twice.
        if (scrollHandler == null) {
            this.setFactory(this);
            scrollHandler = new ScrollHandler(this, textStillTime);
        }
    }

    /**
     * Starts at -1 so the first step increments it to index 0.
     */
    private int currentIndex = -1;

    private void setDate(View view) {
        if (view == null || !(view instanceof LinearLayout)) {
            return;
        }

        // The factory's layout must be a LinearLayout whose first child is a TextView; any other
        // view returns early without advancing the index.
        TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
        currentIndex++;
        // Modulo wraps around the list, so with three strings the indices go 0, 1, 2, 0; the
        // handler calls this only with a non-empty list, which keeps the divisor above zero.
        textView.setText(textList.get(currentIndex % textList.size()));
        showNext();
    }

    public void setTextList(List<String> textList) {
        this.textList.clear();
        // Copies the strings, so later changes to the caller's list do not affect the rotation;
        // resetting the index restarts at the first string.
        this.textList.addAll(textList);
        currentIndex = -1;
    }

    public void start() {
        // running only feeds isRunning; the loop itself is driven by handler messages.
        running = true;
        if (scrollHandler != null) {
            // Each call adds one self-repeating message 0 without removing existing ones; stop
            // clears all of them.
            scrollHandler.sendEmptyMessage(0);
        }
    }

    public void stop() {
        running = false;
        if (scrollHandler != null) {
            // Stopping goes through the queue, so an immediate message 0 sent earlier by start
            // still runs once before message 1 removes the re-posted one.
            scrollHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public View makeView() {
        // Inflated with a null parent; ViewSwitcher calls this twice when the factory is set, and
        // setDate expects each result to be a LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.home_scroll_page_view_item, null);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {

    }

    //内部类处理用户消息
    static class ScrollHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a discarded view alive; messages for a
         * collected view are ignored.
         */
        WeakReference<VerticalTextView> viewRef;
        long delayMillis;

        public ScrollHandler(VerticalTextView view, long delayMillis) {
            this.viewRef = new WeakReference<>(view);
            this.delayMillis = delayMillis;
        }

        //用户消息处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VerticalTextView scrollTextView = viewRef.get();
            if (scrollTextView != null) {
                switch (msg.what) {
                    case 0://设置下一个布局
                        if (scrollTextView.textList.size() > 0) {
                            scrollTextView.setDate(scrollTextView.getNextView());
                        }
                        // Re-posted even when the list is empty, so the loop keeps running and
                        // picks up a list that is set later.
                        scrollTextView.scrollHandler.sendEmptyMessageDelayed(0, delayMillis);
                        break;
                    case 1://停止切换布局
                        scrollTextView.scrollHandler.removeMessages(0);
                        break;
                }
            }

        }
    }

    public List<String> getTextList() {
        return textList;
    }
}
