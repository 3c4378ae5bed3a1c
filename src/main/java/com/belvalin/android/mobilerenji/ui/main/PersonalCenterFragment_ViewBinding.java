/*
 * Binds PersonalCenterFragment's views and clicks in its constructor and undoes all of it in
 * unbind. The constructor stores three required views, checked by type, into the fragment's fields
 * and attaches one shared listener to eleven views, and that listener forwards every click to
 * onViewClicked. unbind clears the target first, then sets the fields to null and removes each
 * listener. The fragment creates this binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second unbind.
   */
  private PersonalCenterFragment target;

  // The header and entries that click through to target.onViewClicked, kept for unbind.
  private View viewLlAccount;
  private View viewLlMessage;
  private View viewLlVisitPerson;
  private View viewLlVerified;
  private View viewLlMyAppointment;
  private View viewLlMyGh;
  private View viewLlMedicalRecords;
  private View viewLlVisitRemind;
  private View viewLlInfoMaintain;
  private View viewLlFeedback;
  private View viewLlLogoutAccount;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    // Kept so that unbind can find the fragment whose fields it must clear.
    this.target = target;

    // A missing id or a view of another type makes this throw, and the quoted field name appears
    // in the error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'tvAccountHint'", TextView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    // DebouncingOnClickListener drops clicks that follow in quick succession, even on different
    // bound views, so a double tap opens one screen.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so that onViewClicked can choose its action from the
        // view's id.
        target.onViewClicked(clickedView);
      }
    };
    // Each entry view must exist in the layout; the quoted method name appears in the error if it
    // does not.
    viewLlAccount = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    viewLlAccount.setOnClickListener(onViewClicked);
    viewLlMessage = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    viewLlMessage.setOnClickListener(onViewClicked);
    viewLlVisitPerson = Utils.findRequiredView(source, R.id.ll_visit_person, "method 'onViewClicked'");
    viewLlVisitPerson.setOnClickListener(onViewClicked);
    viewLlVerified = Utils.findRequiredView(source, R.id.ll_verified, "method 'onViewClicked'");
    viewLlVerified.setOnClickListener(onViewClicked);
    viewLlMyAppointment = Utils.findRequiredView(source, R.id.ll_my_appointment, "method 'onViewClicked'");
    viewLlMyAppointment.setOnClickListener(onViewClicked);
    viewLlMyGh = Utils.findRequiredView(source, R.id.ll_my_gh, "method 'onViewClicked'");
    viewLlMyGh.setOnClickListener(onViewClicked);
    viewLlMedicalRecords = Utils.findRequiredView(source, R.id.ll_medical_records, "method 'onViewClicked'");
    viewLlMedicalRecords.setOnClickListener(onViewClicked);
    viewLlVisitRemind = Utils.findRequiredView(source, R.id.ll_visit_remind, "method 'onViewClicked'");
    viewLlVisitRemind.setOnClickListener(onViewClicked);
    viewLlInfoMaintain = Utils.findRequiredView(source, R.id.ll_info_maintain, "method 'onViewClicked'");
    viewLlInfoMaintain.setOnClickListener(onViewClicked);
    viewLlFeedback = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback.setOnClickListener(onViewClicked);
    viewLlLogoutAccount = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'onViewClicked'");
    viewLlLogoutAccount.setOnClickListener(onViewClicked);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even a partly finished unbind counts as done.
    this.target = null;

    // With these fields null, the fragment's updateAccount and setRedDotVisible calls return
    // early.
    target.tvAccount = null;
    target.tvAccountHint = null;
    target.ivRedDot = null;

    // Removing the listener stops clicks on views that are still alive from reaching an unbound
    // fragment, and setting the field to null releases the view.
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlVisitPerson.setOnClickListener(null);
    viewLlVisitPerson = null;
    viewLlVerified.setOnClickListener(null);
    viewLlVerified = null;
    viewLlMyAppointment.setOnClickListener(null);
    viewLlMyAppointment = null;
    viewLlMyGh.setOnClickListener(null);
    viewLlMyGh = null;
    viewLlMedicalRecords.setOnClickListener(null);
    viewLlMedicalRecords = null;
    viewLlVisitRemind.setOnClickListener(null);
    viewLlVisitRemind = null;
    viewLlInfoMaintain.setOnClickListener(null);
    viewLlInfoMaintain = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlLogoutAccount.setOnClickListener(null);
    viewLlLogoutAccount = null;
  }
}
