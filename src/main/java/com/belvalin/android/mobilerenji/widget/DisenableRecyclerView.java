/*
 * RecyclerView whose own touch handling is switched off. onTouchEvent always reports the event as
 * unhandled, so the drag and fling handling in RecyclerView's onTouchEvent never runs for touches
 * delivered here.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DisenableRecyclerView extends RecyclerView {
	public DisenableRecyclerView(Context context) {
		super(context);
	}

	public DisenableRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public DisenableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return false;
	}
}
