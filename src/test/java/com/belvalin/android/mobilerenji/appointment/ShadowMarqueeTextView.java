package com.belvalin.android.mobilerenji.appointment;

import com.belvalin.android.mobilerenji.widget.MarqueeTextView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The marquee steps by messages sent without delay, one after another for as long as it is shown: Robolectric's
 * looper, which runs every due message before it returns, would never return. Under test it stands still.
 */
@Implements(MarqueeTextView.class)
public class ShadowMarqueeTextView extends org.robolectric.shadows.ShadowTextView {

    @Implementation
    protected void setmText(String text) {
    }
}
