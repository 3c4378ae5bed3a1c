/*
 * Builds a rounded tag label from its text: centred dark grey text on a light grey fill, with
 * padding and corner radius scaled by screen density. The nested listener reports a tag's position
 * and text on a click or long click, and its position alone on a cross click.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * One tag of a TagContainerLayout: a rounded label.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates rather than rounds: at density 2.625, 12 dp gives 31.5 and so 31 px.
        int h = (int) (12 * density);
        int v = (int) (6 * density);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        background.setColor(Color.rgb(0xf2, 0xf2, 0xf2));
        setBackground(background);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
