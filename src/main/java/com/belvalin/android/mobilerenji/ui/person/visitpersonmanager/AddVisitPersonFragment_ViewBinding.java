/*
 * Wires the views of an add-visit-person screen into the fields of an AddVisitPersonFragment with
 * ButterKnife's lookup helpers. The constructor finds each view by id under the given root, checks
 * its type and stores it on the target. The card-type row, the submit button and the relation row
 * also get debounced click listeners that forward to the fragment's single onClick. Those three
 * views are kept here so unbind can detach their listeners. The constructor runs once on the UI
 * thread after inflation, and unbind runs once afterwards.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class AddVisitPersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddVisitPersonFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it, as are the two view fields
   * below.
   */
  private View clCardTypeView;

  private View btnSubmitView;

  private View clRelationView;

  @UiThread
  public AddVisitPersonFragment_ViewBinding(final AddVisitPersonFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type. A renamed or retyped layout view
    // therefore fails here, at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    // The view is fetched untyped first because it serves both as the typed field and as the click
    // source; the message names the field and the onClick method so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.cl_card_type, "field 'clCardType' and method 'onClick'");
    target.clCardType = Utils.castView(view, R.id.cl_card_type, "field 'clCardType'", ConstraintLayout.class);
    clCardTypeView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a quick double tap reaches onClick once; the fragment tells the three
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.clSex = Utils.findRequiredViewAsType(source, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
    target.tvBirsday = Utils.findRequiredViewAsType(source, R.id.tvBirsday, "field 'tvBirsday'", TextView.class);
    target.clBirthday = Utils.findRequiredViewAsType(source, R.id.cl_birthday, "field 'clBirthday'", ConstraintLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both guardian fields are bound as EditText, so the layout must declare views of that type
    // under these ids.
    target.tvGuarderName = Utils.findRequiredViewAsType(source, R.id.tv_guarder_name, "field 'tvGuarderName'", EditText.class);
    target.tvGuardianCardNum = Utils.findRequiredViewAsType(source, R.id.tv_guardian_card_num, "field 'tvGuardianCardNum'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.llGuarder = Utils.findRequiredViewAsType(source, R.id.ll_guarder, "field 'llGuarder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_relation, "field 'clRelation' and method 'onClick'");
    target.clRelation = Utils.castView(view, R.id.cl_relation, "field 'clRelation'", ConstraintLayout.class);
    clRelationView = view;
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
    AddVisitPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment, and any later
    // unbind hits the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, and any use after
    // unbind fails with a NullPointerException instead of touching detached views.
    target.etName = null;
    target.tvIdCard = null;
    target.clCardType = null;
    target.etIdCard = null;
    target.tvSex = null;
    target.clSex = null;
    target.tvBirsday = null;
    target.clBirthday = null;
    target.etAddress = null;
    target.etEmail = null;
    target.btnSubmit = null;
    target.tvGuarderName = null;
    target.tvGuardianCardNum = null;
    target.tvRelation = null;
    target.llGuarder = null;
    target.clRelation = null;

    // Removing the listeners stops the old views from forwarding clicks to the fragment.
    clCardTypeView.setOnClickListener(null);
    clCardTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    clRelationView.setOnClickListener(null);
    clRelationView = null;
  }
}
