/*
 * Binds the detail screen's views to a VisitPersonInfoDetailFragment with ButterKnife. Each view
 * is found by id under the root, type-checked and stored on the fragment. The kind label and the
 * visit-card label also get debounced click listeners that call the fragment's onClick. unbind
 * reverses this once, nulling every field and detaching both listeners; a second call throws. The
 * fragment binds in onCreateView and unbinds in onDestroyView, so the fields are usable only
 * between those two calls.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class VisitPersonInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind nulls it, which marks the binding as released.
   */
  private VisitPersonInfoDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener; tvVisitCardView below serves the same
   * purpose.
   */
  private View tvKindView;

  private View tvVisitCardView;

  @UiThread
  public VisitPersonInfoDetailFragment_ViewBinding(final VisitPersonInfoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Fetched untyped because the view is both stored as tvKind and used as a click source; a
    // missing id throws an IllegalStateException naming the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvKind' and method 'onClick'");
    target.tvKind = Utils.castView(view, R.id.tv_kind, "field 'tvKind'", TextView.class);
    tvKindView = view;
    // Repeat taps that arrive before the main thread re-enables the debouncer are dropped. The
    // fragment tells this view from the visit-card label by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    // Must be an ImageView, because the fragment swaps its background between the verified and
    // unverified drawables.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.clState = Utils.findRequiredViewAsType(source, R.id.clState, "field 'clState'", ConstraintLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_card, "field 'tvVisitCard' and method 'onClick'");
    target.tvVisitCard = Utils.castView(view, R.id.tv_visit_card, "field 'tvVisitCard'", TextView.class);
    tvVisitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGuarderName = Utils.findRequiredViewAsType(source, R.id.tv_guarder_name, "field 'tvGuarderName'", TextView.class);
    target.tvGuarderIdNum = Utils.findRequiredViewAsType(source, R.id.tv_guarder_id_num, "field 'tvGuarderIdNum'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    // The guardian container is bound as a whole so the fragment can hide it in one call for
    // adults.
    target.llGuarder = Utils.findRequiredViewAsType(source, R.id.ll_guarder, "field 'llGuarder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPersonInfoDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvKind = null;
    target.tvIdCard = null;
    target.ivState = null;
    target.clState = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvVisitCard = null;
    target.tvGuarderName = null;
    target.tvGuarderIdNum = null;
    target.tvRelation = null;
    target.llGuarder = null;

    // Detaching the listeners keeps the old views from calling onClick on a fragment whose fields
    // are now null.
    tvKindView.setOnClickListener(null);
    tvKindView = null;
    tvVisitCardView.setOnClickListener(null);
    tvVisitCardView = null;
  }
}
