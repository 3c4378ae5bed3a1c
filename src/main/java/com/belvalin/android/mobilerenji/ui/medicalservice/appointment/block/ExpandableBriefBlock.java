/*
 * Shows a brief text that starts clamped and can be expanded or collapsed by tapping a label. The
 * block stays hidden until it is first given non-empty text.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;

public class ExpandableBriefBlock extends FrameLayout {

    TextView briefView;

    TextView expandView;

    public ExpandableBriefBlock(Context context) {
        super(context);
        // Hidden until setBriefText receives non-empty text, so an empty brief never shows an
        // empty frame.
        setVisibility(GONE);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_brief, this);
        briefView = (TextView) findViewById(R.id.tv_brief);
        expandView = (TextView) findViewById(R.id.tv_expand);
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two is the collapsed line limit that toggle restores.
                toggle(briefView, expandView, 2);
            }
        });
    }

    private void toggle(TextView briefView, TextView expandView, int maxLines) {
        // The label text itself records the state: when it reads "展开" (expand), the brief is
        // unclamped and the label switches to "收起" (collapse). Any other label text clamps the
        // brief back to maxLines.
        if (expandView.getText().equals("展开")) {
            briefView.setMaxLines(Integer.MAX_VALUE);
            expandView.setText("收起");
        } else {
            briefView.setMaxLines(maxLines);
            expandView.setText("展开");
        }
    }

    /**
     * Null or empty text leaves both the visibility and the current brief untouched.
     */
    public void setBriefText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            briefView.setText(text);
        }
        briefView.getLineCount();
    }

}
