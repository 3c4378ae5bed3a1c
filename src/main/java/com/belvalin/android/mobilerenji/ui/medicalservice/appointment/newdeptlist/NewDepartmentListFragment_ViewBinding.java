/*
 * Connects NewDepartmentListFragment's view fields and click handler to an inflated layout, and
 * undoes that link. The constructor looks up each required view by id in the source view, casts it
 * to the field's type and assigns it, throwing if a view is missing or of the wrong type. The
 * search button and the detail text also get debouncing click listeners that forward to
 * onViewClicked. unbind nulls every field and removes both listeners, and it may run only once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class NewDepartmentListFragment_ViewBinding implements Unbinder {
    private com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewDepartmentListFragment fragment;

    /**
     * Kept so that unbind can remove the click listeners after the fragment fields are nulled.
     */
    private android.view.View ibSearchView;
    private android.view.View tvDetailView;

    @UiThread
    public NewDepartmentListFragment_ViewBinding(final com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewDepartmentListFragment target, View source) {
        this.fragment = target;

        View view;
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterHospitalBlock.class);
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        target.go_my_appoint=Utils.findRequiredViewAsType(source, R.id.go_my_appoint, "field 'go_my_appoint'", TextView.class);
        target.rvGroup=Utils.findRequiredViewAsType(source, R.id.rvGroup, "field 'rvGroup'", RecyclerView.class);
        target.rvChild=Utils.findRequiredViewAsType(source, R.id.rvChild, "field 'rvChild'", RecyclerView.class);
        target.tvBack=Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnJump=Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);




        // The untyped lookup keeps the view for the listener, then castView checks its type for
        // the field.
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        ibSearchView = view;
        // Both listeners forward to the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        tvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewDepartmentListFragment target = fragment;
        // Because fragment is cleared just below, a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.filter = null;
        target.etSearchKey = null;
        target.go_my_appoint=null;
        target.rvGroup=null;
        target.rvChild=null;
        target.tvBack=null;
        target.tvTitle=null;
        target.btnJump=null;

        target.ibSearch = null;
        target.tvDetail = null;
        // The listeners are detached so these views no longer call into the fragment.
        ibSearchView.setOnClickListener(null);
        ibSearchView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;

    }
}
