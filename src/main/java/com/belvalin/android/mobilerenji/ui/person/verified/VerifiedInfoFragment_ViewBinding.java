/*
 * Assigns VerifiedInfoFragment's annotated view fields from the inflated layout and wires the
 * arrow image and the phone row to its onClick method. The constructor looks up each required
 * view, and for the two clickable ones it keeps the view in a field so unbind can remove the
 * listener later. unbind nulls every field the constructor set and then detaches both listeners,
 * and it may run only once.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class VerifiedInfoFragment_ViewBinding implements Unbinder {
    private VerifiedInfoFragment target;

    /**
     * Kept only so unbind can detach the click listeners, because the matching fields on the
     * target are nulled first and can no longer reach those views.
     */
    private View ivVerifiedView;
    private View clPhoneNumView;

    @UiThread
    public VerifiedInfoFragment_ViewBinding(VerifiedInfoFragment target, View source) {
        this.target = target;

        target.clUserName = Utils.findRequiredViewAsType(source, R.id.clUserName, "field 'clUserName'", ConstraintLayout.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        View view;
        // Clickable views use findRequiredView and then castView so the plain View can be kept and
        // given a listener. The description names both the field and the method, so a failed
        // lookup reports which binding needed the view.
        view = Utils.findRequiredView(source, R.id.iv_verified, "field 'ivVerified' and method 'onClick'");
        target.ivVerified = Utils.castView(view, R.id.iv_verified, "field 'ivVerified'", ImageView.class);
        ivVerifiedView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // the fragment's onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.clVerified = Utils.findRequiredViewAsType(source, R.id.clVerified, "field 'clVerified'", ConstraintLayout.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
        // Same pattern as the arrow image: the phone row is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.clPhoneNum, "field 'clPhoneNum' and method 'onClick'");
        target.clPhoneNum = Utils.castView(view, R.id.clPhoneNum, "field 'clPhoneNum'", ConstraintLayout.class);
        clPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clSex = Utils.findRequiredViewAsType(source, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
        target.clAge = Utils.findRequiredViewAsType(source, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifiedInfoFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clUserName = null;
        target.tvIdCard = null;
        target.ivVerified = null;
        target.clVerified = null;
        target.tvPhoneNum = null;
        target.ivNum = null;
        target.clPhoneNum = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvName = null;
        target.tvTitle = null;
        target.clSex = null;
        target.clAge = null;

        // The listeners are removed through the views kept in this object, since the fragment's
        // own references were already cleared above.
        ivVerifiedView.setOnClickListener(null);
        ivVerifiedView = null;
        clPhoneNumView.setOnClickListener(null);
        clPhoneNumView = null;
    }
}
