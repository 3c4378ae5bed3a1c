/*
 * Tile with an image and two titles, all taken once from ImageWithDoubleTitleView layout
 * attributes during construction. The loop only records values. The three private setters then
 * apply them, storing each in its field and pushing it to the view, and they hide the second title
 * whenever it is empty.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppResources.Styleable;

/**
 * 图片加双标题的小部件。
 */
public class ImageWithDoubleTitleView extends RelativeLayout {

	private ImageView imageView;
	private TextView firstTitleView;
	private TextView secondTitleView;

	/**
	 * Left null when the attribute is absent, so the image view shows nothing.
	 */
	private Drawable imageDrawable;
	private String firstTitle;
	private String secondTitle;

	public ImageWithDoubleTitleView(Context context) {
		this(context, null);
	}

	public ImageWithDoubleTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageWithDoubleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.image_with_double_title_view, this, true);

		imageView = (ImageView) findViewById(R.id.pic_src);
		firstTitleView = (TextView) findViewById(R.id.title_first);
		secondTitleView = (TextView) findViewById(R.id.title_second);

		final TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ImageWithDoubleTitleView);
		// Guarded so the setters below still run, with null values, if no TypedArray comes back.
		if (ta != null) {
			int indexCount = ta.getIndexCount();
			// Indices into the ImageWithDoubleTitleView styleable
			for (int i = 0; i < indexCount; i++) {
				int attr = ta.getIndex(i);
				switch (attr) {
					case 0:
						firstTitle = ta.getString(attr);
						break;
					case 2:
						secondTitle = ta.getString(attr);
						break;
					case 1:
						imageDrawable = ta.getDrawable(attr);
						break;
				}
			}
			ta.recycle();
		}
		// Runs after recycle because only the copied values are used here, not the TypedArray.
		setViewImageSrc(imageDrawable);
		setViewFirstTitle(firstTitle);
		setViewSecondTitle(secondTitle);
	}

	private void setViewSecondTitle(String text) {
		this.secondTitle = text;
		this.secondTitleView.setText(text);
		// Empty or null hides the line entirely so it takes no space. The first title has no such
		// rule and stays visible even when blank.
		if (TextUtils.isEmpty(text)) {
			this.secondTitleView.setVisibility(GONE);
		} else {
			this.secondTitleView.setVisibility(VISIBLE);
		}
	}

	private void setViewFirstTitle(String text) {
		this.firstTitle = text;
		this.firstTitleView.setText(text);
	}

	private void setViewImageSrc(Drawable drawable) {
		this.imageDrawable = drawable;
		this.imageView.setImageDrawable(drawable);
	}

}
