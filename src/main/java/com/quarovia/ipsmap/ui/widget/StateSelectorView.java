package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of choices of which one is selected: selecting a child makes its index the state and
 * tells the listener.
 */
public class StateSelectorView extends LinearLayout {

    private int state = -1;
    private StateListener listener;

    public StateSelectorView(Context context) {
        this(context, null);
    }

    public StateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    /**
     * Marks the child at state as selected and the others not.
     */
    public void setState(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == state);
        }
        if (listener != null) {
            listener.onStateChange(state);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setState(index));
        }
    }

    public interface StateListener {
        void onStateChange(int state);
    }
}
