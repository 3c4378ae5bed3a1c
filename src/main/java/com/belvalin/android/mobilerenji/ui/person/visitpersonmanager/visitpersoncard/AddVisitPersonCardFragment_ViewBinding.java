/*
 * Wires AddVisitPersonCardFragment's three views and routes both button clicks to its onClick,
 * which switches on the view id. The constructor looks up each view in the inflated layout and
 * stores it in the fragment's field. It keeps the two clickable views so unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class AddVisitPersonCardFragment_ViewBinding implements Unbinder {
  private AddVisitPersonCardFragment target;

  private View btnBindCardView;

  private View btnApplyCardView;

  @UiThread
  public AddVisitPersonCardFragment_ViewBinding(final AddVisitPersonCardFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw at bind time with the quoted field description when the id
    // is missing or the view has another type, so layout changes fail early.
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBindCard, "field 'btnBindCard' and method 'onClick'");
    target.btnBindCard = Utils.castView(view, R.id.btnBindCard, "field 'btnBindCard'", Button.class);
    btnBindCardView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyCard, "field 'btnApplyCard' and method 'onClick'");
    target.btnApplyCard = Utils.castView(view, R.id.btnApplyCard, "field 'btnApplyCard'", Button.class);
    btnApplyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitPersonCardFragment target = this.target;
    // The target field doubles as the already-unbound flag, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJump = null;
    target.btnBindCard = null;
    target.btnApplyCard = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // fragment.
    btnBindCardView.setOnClickListener(null);
    btnBindCardView = null;
    btnApplyCardView.setOnClickListener(null);
    btnApplyCardView = null;
  }
}
