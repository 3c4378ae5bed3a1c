/*
 * Edit field that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when that icon is tapped. It registers itself as its own focus, touch and text
 * listener. The public setters for focus and touch listeners therefore only store the caller's
 * listener, and these callbacks forward to it after their own handling.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvalin.android.mobilerenji.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

	private OnFocusChangeListener userFocusListener;
	private OnTouchListener userTouchListener;
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		super(context);
		init(context);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		Drawable clearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_form_close);
		clearDrawable = DrawableCompat.wrap(clearDrawable);
		// Tinted with the hint color so the icon matches the hint text.
		DrawableCompat.setTint(clearDrawable, this.getCurrentHintTextColor());
		clearIcon = clearDrawable;
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
		// Starts hidden because an empty, unfocused field has nothing to clear.
		setClearIconVisible(false);

		// super is called because the overrides below only store callers' listeners; going through
		// them here would not attach this view.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	private void setClearIconVisible(boolean visible) {
		clearIcon.setVisible(visible, false);
		Drawable[] compoundDrawables = getCompoundDrawables();
		// Only the right slot changes; left, top and bottom drawables set elsewhere are kept.
		setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
				visible ? clearIcon : null, compoundDrawables[3]);
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		userFocusListener = l;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		userTouchListener = l;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}

		if (userFocusListener != null) {
			userFocusListener.onFocusChange(view, hasFocus);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		int x = (int) motionEvent.getX();

		// The hit area is a strip of icon width just inside the right padding. For example, width
		// 600, padding 20 and icon 40 give x above 540. The whole gesture in that strip is
		// consumed, but the text clears only on ACTION_UP.
		if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				setError(null);
				setText("");
			}
			return true;
		}

		// Touches outside the icon go to the caller's listener if there is one. Returning false
		// lets normal EditText handling run.
		return userTouchListener != null && userTouchListener.onTouch(view, motionEvent);

	}

	@Override
	public final void onTextChanged(final CharSequence s, int start, int before, int count) {
		// Text set while the field is unfocused leaves the icon hidden, which matches
		// onFocusChange.
		if (isFocused()) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, int start, int count, int after) { /* nothing */ }

	@Override
	public void afterTextChanged(final Editable editableText) { /* nothing */ }
}
