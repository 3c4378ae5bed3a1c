/*
 * Shows a row made of a key label taken from an XML attribute, plus a content area. The
 * constructor reads the attribute, inflates item_line_block into this view, and then sets the
 * label text. getContent exposes the group that holds the label, so subclasses and callers can add
 * their own views beside it.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

/**
 * 标准线条 单元块，包含 Key:Content
 */

public class LineItemBlock extends FrameLayout {

    private TextView keyView;
    private ViewGroup content;
    private String keyText = "";
    private Context context;

    public LineItemBlock(@NonNull Context context) {
        this(context, null);
    }

    public LineItemBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineItemBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This must be assigned before readAttributes, which uses it to obtain the TypedArray.
        this.context = context;
        readAttributes(attrs);
        initViews();
        bindText();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.LineItemBlock);
        if (array == null) {
            return;
        }
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            // Position 0 in Styleable.LineItemBlock is the only attribute read. The label stays
            // empty when it is absent.
            if (index == 0) {
                keyText = array.getString(index);
            }
        }
        array.recycle();
    }

    private void initViews() {
        View.inflate(context, R.layout.item_line_block, this);
        keyView = (TextView) findViewById(R.id.tv_key);
        // The content area is whichever group directly holds tv_key in the inflated layout, found
        // through the label instead of a separate id.
        content = (ViewGroup) keyView.getParent();
    }

    private void bindText() {
        keyView.setText(keyText);
    }

    public ViewGroup getContent() {
        return content;
    }
}
