/*
 * Finds the five views MyGHFragment needs in an inflated root and assigns them to its fields;
 * findRequiredViewAsType throws if an id is absent or the view has the wrong type. unbind nulls
 * those fields again.
 */
package com.belvalin.android.mobilerenji.ui.person.mygh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.MarqueeTextView;

public class MyGHFragment_ViewBinding implements Unbinder {
    private MyGHFragment target;

    @UiThread
    public MyGHFragment_ViewBinding(MyGHFragment target, View source) {
        this.target = target;

        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.marqueeTV = Utils.findRequiredViewAsType(source, R.id.marqueeTV, "field 'marqueeTV'", MarqueeTextView.class);
        target.rvMyGh = Utils.findRequiredViewAsType(source, R.id.rv_my_gh, "field 'rvMyGh'", RecyclerView.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGHFragment target = this.target;
        // unbind works only once: target is cleared before the fields are, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfo = null;
        target.marqueeTV = null;
        target.rvMyGh = null;
        target.rlCard = null;
        target.tabLayout = null;

    }
}
