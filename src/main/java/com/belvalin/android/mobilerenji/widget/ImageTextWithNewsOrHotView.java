/*
 * Image-and-text tile that can show a corner badge using one of two images, chosen by an int
 * state. State 0 hides the badge, 1 shows the image from newResId, and 2 shows the one from
 * hotResId. The initial icon, text, both badge images and the state come from layout attributes.
 * setNewOrHot changes the state later, and the state is saved and restored with the view's
 * instance state under its own Bundle key.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

/**
 * 类名称：ImageTextWithNewsOrHotView
 * 类描述：由图片+文字+最右角NEW或者HOT类型组成
 */
public class ImageTextWithNewsOrHotView extends RelativeLayout{

	private int newResId;
	private int hotResId;
	private ImageView newOrHotIcon;

	/**
	 * Set from the attribute during init, then kept in step by setNewOrHot and read when saving
	 * state.
	 */
	private int newOrHot = 0;

	public ImageTextWithNewsOrHotView(Context context) {
		this(context, null);
	}

	public ImageTextWithNewsOrHotView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageTextWithNewsOrHotView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.widget_image_text_with_news_or_hot, this, true);
		ImageView itemIcon = (ImageView) rootView.findViewById(R.id.iv_item);
		TextView itemText = (TextView) rootView.findViewById(R.id.tv_item);
		newOrHotIcon = (ImageView) rootView.findViewById(R.id.iv_new_or_hot);

		final TypedArray ta = context.obtainStyledAttributes(attrs,
				Styleable.ImageTextWithNewsOrHotView);
		int indexCount = ta.getIndexCount();
		// Indices into the ImageTextWithNewsOrHotView styleable
		for (int i = 0; i < indexCount; i++) {
			int attr = ta.getIndex(i);
			if (attr == 1) {
				itemIcon.setImageResource(ta.getResourceId(attr, 0));

			} else if (attr == 3) {
				itemText.setText(ta.getString(attr));

			} else if (attr == 2) {
				newResId = ta.getResourceId(attr, 0);

			} else if (attr == 0) {
				hotResId = ta.getResourceId(attr, 0);

			} else if (attr == 4) {
				newOrHot = ta.getInt(attr, 0);
			}
		}
		ta.recycle();
		// Applied after the loop so both badge images are known, whatever order the attributes
		// arrived in.
		setNewOrHot(newOrHot);

	}

	public void setNewOrHot(int newOrHot) {
		// Values other than 0, 1 and 2 change nothing: the stored state and the badge stay as they
		// were.
		switch (newOrHot) {
			case 0:
				this.newOrHot = newOrHot;
				newOrHotIcon.setVisibility(GONE);
				break;

			case 1:
				this.newOrHot = newOrHot;
				newOrHotIcon.setVisibility(VISIBLE);
				newOrHotIcon.setImageResource(newResId);
				break;

			case 2:
				this.newOrHot = newOrHot;
				newOrHotIcon.setVisibility(VISIBLE);
				newOrHotIcon.setImageResource(hotResId);
				break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Only a Bundle is unpacked as this view's own saved state; anything else passes straight
		// to the superclass.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			Parcelable superState = bundle.getParcelable("instance");
			super.onRestoreInstanceState(superState);
			// A missing key falls back to 0, which hides the badge.
			setNewOrHot(bundle.getInt("news_or_hot", 0));
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putInt("news_or_hot", newOrHot);
		// The superclass state is nested under its own key so restore can hand it back unchanged.
		bundle.putParcelable("instance", super.onSaveInstanceState());
		return bundle;
	}

}
