/*
 * Generated ButterKnife binding that fills the list fragment's view fields. The constructor looks
 * up each id in the source view, casts it to the field's type, and throws if a required view is
 * absent. unbind nulls those fields and clears its own target. A second unbind therefore fails
 * with IllegalStateException instead of running silently.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.library.indexbar.IndexBar;
import com.belvalin.android.mobilerenji.R;

public class ExpertIntroListFragment_ViewBinding implements Unbinder {
    private ExpertIntroListFragment target;

    @UiThread
    public ExpertIntroListFragment_ViewBinding(ExpertIntroListFragment target, View source) {
        this.target = target;

        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
        target.rvExperts = Utils.findRequiredViewAsType(source, R.id.rv_experts, "field 'rvExperts'", RecyclerView.class);
        target.tvCenterLetter = Utils.findRequiredViewAsType(source, R.id.tv_center_letter, "field 'tvCenterLetter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertIntroListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibSearch = null;
        target.etSearchKey = null;
        target.indexBar = null;
        target.rvExperts = null;
        target.tvCenterLetter = null;
    }
}
