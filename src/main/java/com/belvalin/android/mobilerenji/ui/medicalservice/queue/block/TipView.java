/*
 * Holds a single tip line: the constructor inflates layout_queue_tip into this view and keeps the
 * tvTip label, and setTip writes text into it.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;

public class TipView extends FrameLayout {
    TextView tipView;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because attachToRoot is true, inflate returns this view, so the lookup below searches
        // the whole attached layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_queue_tip, this, true);
        tipView = (TextView) contentView.findViewById(R.id.tvTip);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }
}
