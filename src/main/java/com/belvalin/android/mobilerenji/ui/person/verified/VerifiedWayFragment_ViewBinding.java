/*
 * Wires VerifiedWayFragment's bound fields and click handler to views in the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and casts it to
 * the field's type. For the two way rows and the submit button it also installs a ButterKnife
 * DebouncingOnClickListener that forwards to the fragment's onClick. Those three views are kept in
 * fields so unbind can remove their listeners.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class VerifiedWayFragment_ViewBinding implements Unbinder {
  private VerifiedWayFragment target;

  private View viewIdCard;

  private View viewPhoneNum;

  private View viewSubmit;

  @UiThread
  public VerifiedWayFragment_ViewBinding(final VerifiedWayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a layout that drops a row fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard' and method 'onClick'");
    target.llIdCard = Utils.castView(view, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    viewIdCard = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'llPhoneNum' and method 'onClick'");
    target.llPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    viewPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_Summit, "field 'btSummit' and method 'onClick'");
    target.btSummit = Utils.castView(view, R.id.bt_Summit, "field 'btSummit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedWayFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIdCard = null;
    target.llPhoneNum = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.etIdCard = null;
    target.btSummit = null;

    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
