/*
 * Rotates news titles through a TextSwitcher, one every 2 seconds. bindNews stores the titles and
 * registers the bar with a lifecycle owner, and ON_START posts the first tick after 300 ms. Each
 * tick shows a title and posts the next, and ON_STOP removes the pending tick so rotation pauses.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.List;

/* 滚动新闻 */
public class ScrollNewsBar extends TextSwitcher implements LifecycleObserver {

  private int index;
  private List<String> texts;
  /**
   * Built without a Looper argument, so ticks run on the thread that created the view.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0) {
        // Wraps before reading: with three titles the bar shows 0, 1 and 2, then index 3 resets to
        // 0.
        if (index >= texts.size()) {
          index = 0;
        }
        if (texts != null & texts.size() > 0) {
          setText(texts.get(index));
        }
        index++;
        handler.sendEmptyMessageDelayed(0, 2000);
      }
    }
  };

  public ScrollNewsBar(Context context) {
    this(context, null);
  }

  public ScrollNewsBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    setupFactory();
  }

  private void setupFactory() {
    // Supplies the switcher's TextViews: single line, ellipsized at the end, 13 sp.
    setFactory(new ViewFactory() {
      @Override
      public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setTextColor(0xff333333);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return textView;
      }
    });
  }

  public void bindNews(List<String> texts, LifecycleOwner owner) {
    this.texts = texts;
    this.index = 0;

    // A new observer is brought up to the owner's current state, so if the view is already
    // started, onStart fires right away.
    owner.getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onStart() {
    handler.sendEmptyMessageDelayed(0, 300);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP) public void onStop() {
    handler.removeMessages(0);
  }
}
