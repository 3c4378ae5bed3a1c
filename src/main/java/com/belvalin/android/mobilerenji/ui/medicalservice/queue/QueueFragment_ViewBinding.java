/*
 * Fills QueueFragment's three bound view fields from an inflated layout and clears them again.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, using the quoted
 * field name in its message.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class QueueFragment_ViewBinding<T extends QueueFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QueueFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;
        target.tvInfo = null;
        // The fields are nulled before target is cleared, so the fragment holds no views after
        // unbinding.
        target.rlCard = null;

        this.target = null;
    }
}
