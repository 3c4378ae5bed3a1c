/*
 * Row widget with an icon, a title, a red-star marker, a bottom divider and an editable field,
 * configured from the same JZKItemCardView indices as the select row. Its content is an EditText
 * that callers reach through getItemContent. All setup happens once in init, which the
 * three-argument constructor calls and the other two constructors chain to.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

/**
 * 类名称：CardItemView
 * 类描述：就诊卡行的样式。
 */
public class CardItemView extends RelativeLayout {

	private EditText contentEdit;

	int[] textAttrs = {android.R.attr.maxLength, android.R.attr.inputType};

	public CardItemView(Context context) {
		this(context, null);
	}

	public CardItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attaching to this layout places the row's children directly under this RelativeLayout.
		View rootView = inflater.inflate(R.layout.item_jzk_card, this, true);
		ImageView iconView = (ImageView) rootView.findViewById(R.id.carditem_img);
		TextView titleView = (TextView) rootView.findViewById(R.id.carditem_title);
		contentEdit = (EditText) rootView.findViewById(R.id.carditem_content);
		TextView redStarView = (TextView) rootView.findViewById(R.id.carditem_redstar);
		View bottomLineView = rootView.findViewById(R.id.carditem_bottomline);

		final TypedArray ta = context.obtainStyledAttributes(attrs,
				Styleable.JZKItemCardView);
		int indexCount = ta.getIndexCount();
		// Indices into the JZKItemCardView styleable
		for (int i = 0; i < indexCount; i++) {
			int attr = ta.getIndex(i);
			// Only attributes present in the XML appear in the index list, so unset ones leave the
			// inflated defaults in place.
			if (attr == 8) {
				iconView.setImageResource(ta.getResourceId(attr, 0));
			} else if (attr == 7) {
				titleView.setText(ta.getString(attr));
			} else if (attr == 4) {
				contentEdit.setHint(ta.getString(attr));
			} else if (attr == 6) {
				// The default of 1 keeps the star; only an explicit 0 hides it. The divider branch
				// works the same way.
				int v = ta.getInt(attr, 1);
				if (v == 0) {
					redStarView.setVisibility(View.GONE);
				}
			} else if (attr == 3) {
				int v = ta.getInt(attr, 1);
				if (v == 0) {
					bottomLineView.setVisibility(View.GONE);
				}
			} else if (attr == 5) {
				// Values other than next and done leave the layout's IME option unchanged.
				switch (ta.getInt(attr, EditorInfo.IME_ACTION_NEXT)) {
					case EditorInfo.IME_ACTION_NEXT:
						contentEdit.setImeOptions(ta.getInt(attr,  EditorInfo.IME_ACTION_NEXT));
						break;
					case EditorInfo.IME_ACTION_DONE:
						contentEdit.setImeOptions(ta.getInt(attr,  EditorInfo.IME_ACTION_DONE));
						break;
				}
			} else if (attr == 0) {
				int v = ta.getInt(attr, 0);
				if (v > 0) {
					contentEdit.setMaxEms(v);
				}
			} else if (attr == 2) {
				int v = ta.getInt(attr, 0);
				if (v != 0x00) {
					contentEdit.setInputType(v);
				}
			} else if (attr == 1) {
				// A positive value installs a length filter that replaces existing filters. For
				// 18, input stops at 18 characters.
				int v = ta.getInt(attr, 0);
				if (v > 0) {
					contentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(v)});
				}
			}
		}
		ta.recycle();

	}

	/**
	 * Returns the live field, so callers can read or set its text and attach listeners directly.
	 */
	public EditText getItemContent(){
		return contentEdit;
	}

}
