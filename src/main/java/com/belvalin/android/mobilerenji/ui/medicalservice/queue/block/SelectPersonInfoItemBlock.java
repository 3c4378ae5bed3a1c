/*
 * Shows a tappable form row with a title and a value line, where the value is chosen elsewhere
 * rather than typed. The layout is inflated before the attributes are read, which works because
 * initViews does not depend on them. refresh then writes the title, hint and optional end icon. A
 * tap on the block calls the registered OnSelectListener, and the caller is expected to report the
 * choice back through setValue.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

public class SelectPersonInfoItemBlock extends FrameLayout {

    private String titleText = "";
    private String hintText = "";
    private Drawable endIcon;

    private TextView titleView;
    private TextView valueView;

    private OnSelectListener listener;

    public SelectPersonInfoItemBlock(@NonNull Context context) {
        this(context, null);
    }

    public SelectPersonInfoItemBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPersonInfoItemBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SelectPersonInfoItemBlock);
        if (a != null) {
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int index = a.getIndex(i);
                // The numbers are positions in Styleable.SelectPersonInfoItemBlock. Position 2
                // fills the title, 1 the hint and 0 the end icon. Any attribute that is not set
                // keeps its default.
                if (index == 2) {
                    titleText= a.getString(index);
                }
                if (index == 1) {
                    hintText= a.getString(index);
                }
                if (index == 0) {
                    endIcon = a.getDrawable(index);
                }
            }
            a.recycle();
        }
        refresh();

    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_selector_person_info, this);
        titleView = (TextView) findViewById(R.id.tv_key);
        valueView = (TextView) findViewById(R.id.tv_value);
        // The whole block is the click target. With no listener registered, a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect();
                }
            }
        });
    }

    public void refresh() {
        titleView.setText(titleText);
        valueView.setHint(hintText);
        // The drawable goes in the right-hand slot at its intrinsic size. When the attribute is
        // absent, the compound drawables are left as the layout defines them.
        if (endIcon != null) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, endIcon, null);
        }
    }

    /**
     * The hint shows again whenever the value is set to empty.
     */
    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the set text and never the hint, so this is "" until setValue supplies something.
     */
    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * The callback carries no arguments. The listener decides what was chosen and writes it back
     * with setValue.
     */
    public interface OnSelectListener {
        void onSelect();
    }
}
