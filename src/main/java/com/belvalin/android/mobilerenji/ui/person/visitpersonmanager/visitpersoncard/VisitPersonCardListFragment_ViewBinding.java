/*
 * Wires views from a fragment's inflated layout into the fragment's fields and routes clicks on
 * the add-card container to the fragment's onClick, and unbind reverses both. The constructor must
 * run on the UI thread against a root view that holds every listed id. unbind may be called only
 * once: it clears the stored target and throws on a second call.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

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
import com.belvalin.android.mobilerenji.widget.recyclerview.SlideRecyclerView;

public class VisitPersonCardListFragment_ViewBinding implements Unbinder {
  private VisitPersonCardListFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after it has
   * nulled the fragment's references.
   */
  private View addPersonCardView;

  @UiThread
  public VisitPersonCardListFragment_ViewBinding(final VisitPersonCardListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", SlideRecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Looked up as a plain View first so one instance can be cast into the field and also receive
    // the listener. A missing id makes the lookup throw rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.cl_add_person_card, "field 'clAddPersonCard' and method 'onClick'");
    target.clAddPersonCard = Utils.castView(view, R.id.cl_add_person_card, "field 'clAddPersonCard'", ConstraintLayout.class);
    addPersonCardView = view;
    // Clicks pass through the debouncing wrapper, so a quick second tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPersonCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the guard above instead of nulling the
    // fields again.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.btnJump = null;
    target.rlList = null;
    target.ivAdd = null;
    target.clAddPersonCard = null;

    addPersonCardView.setOnClickListener(null);
    addPersonCardView = null;
  }
}
