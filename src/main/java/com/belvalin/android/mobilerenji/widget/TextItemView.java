/*
 * Builds a compound row by inflating widget_text_item_view into this RelativeLayout, then reads
 * its custom XML attributes to set the name label's text or hide the divider line. Every
 * constructor funnels into the three-argument one, so each instance inflates once.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppStyleables;
import com.belvalin.android.mobilerenji.R;

public class TextItemView extends RelativeLayout {

	public TextItemView(Context context) {
		this(context, null);
	}

	public TextItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		// attachToRoot true adds the inflated children directly to this layout, which the
		// findViewById lookups below rely on.
		LayoutInflater.from(context).inflate(R.layout.widget_text_item_view,
				this, true);
		TextView tvItemName = (TextView) findViewById(R.id.tv_item_name);
		View vLine = findViewById(R.id.v_line);

		TypedArray array = context.obtainStyledAttributes(attrs,
				AppStyleables.StyleableAttrs.TextItemView);
		// Only attributes that carry a value are visited, so unset ones keep the inflated layout's
		// defaults.
		int count = array.getIndexCount();
		int index;
		for (int i = 0; i < count; i++) {
			index = array.getIndex(i);
			// attribute 1: item name text, attribute 0: whether the line is shown
			switch (index) {
			case 1:
				tvItemName.setText(array.getString(index));
				break;
			case 0:
				// Value 0 removes the line with GONE so it takes no space; any other value leaves
				// it shown.
				if (array.getInt(index, 1) == 0)
					vLine.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		array.recycle();
	}
}
