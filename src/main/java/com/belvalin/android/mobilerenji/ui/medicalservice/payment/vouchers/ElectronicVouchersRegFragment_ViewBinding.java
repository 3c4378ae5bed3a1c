/*
 * Connects the fragment's view fields to views in its inflated layout, and later clears them. The
 * constructor looks up each required view by id, checks its type and assigns it to the matching
 * field on the target. unbind drops the target and sets every bound field back to null. The
 * constructor is meant to run once per view, and unbind once after it; a second unbind throws.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class ElectronicVouchersRegFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here is how unbind detects that the bindings were
   * already cleared.
   */
  private ElectronicVouchersRegFragment target;

  /**
   * Must run on the UI thread; each findRequiredViewAsType call throws if the id is absent from
   * source or the view is not of the given class, and the quoted field name goes into that error
   * message.
   */
  @UiThread
  public ElectronicVouchersRegFragment_ViewBinding(ElectronicVouchersRegFragment target,
                                                   View source) {
    this.target = target;

    target.tvJzyqStr = Utils.findRequiredViewAsType(source, R.id.tvJzyqStr, "field 'tvJzyqStr'", TextView.class);
    target.tvNameStr = Utils.findRequiredViewAsType(source, R.id.tvNameStr, "field 'tvNameStr'", TextView.class);
    target.tvCardStr = Utils.findRequiredViewAsType(source, R.id.tvCardStr, "field 'tvCardStr'", TextView.class);
    target.tvMzhStr = Utils.findRequiredViewAsType(source, R.id.tvMzhStr, "field 'tvMzhStr'", TextView.class);
    target.tvPatientTypeStr =
        Utils.findRequiredViewAsType(source, R.id.tvPatientTypeStr, "field 'tvPatientTypeStr'", TextView.class);
    target.tvFeeStr = Utils.findRequiredViewAsType(source, R.id.tvFeeStr, "field 'tvFeeStr'", TextView.class);
    target.tvPayNumStr = Utils.findRequiredViewAsType(source, R.id.tvPayNumStr, "field 'tvPayNumStr'", TextView.class);
    target.tvSheruStr = Utils.findRequiredViewAsType(source, R.id.tvSheruStr, "field 'tvSheruStr'", TextView.class);
    target.tvYbPayNumStr =
        Utils.findRequiredViewAsType(source, R.id.tvYbPayNumStr, "field 'tvYbPayNumStr'", TextView.class);
    target.tvPayTimeStr = Utils.findRequiredViewAsType(source, R.id.tvPayTimeStr, "field 'tvPayTimeStr'", TextView.class);
    target.tvGhTypeStr = Utils.findRequiredViewAsType(source, R.id.tvGhTypeStr, "field 'tvGhTypeStr'", TextView.class);
    target.tvGhkmStr = Utils.findRequiredViewAsType(source, R.id.tvGhkmStr, "field 'tvGhkmStr'", TextView.class);
    target.tvJzhStr = Utils.findRequiredViewAsType(source, R.id.tvJzhStr, "field 'tvJzhStr'", TextView.class);
    target.tvJzLocationStr =
        Utils.findRequiredViewAsType(source, R.id.tvJzLocationStr, "field 'tvJzLocationStr'", TextView.class);
    target.tvJzTimeStr = Utils.findRequiredViewAsType(source, R.id.tvJzTimeStr, "field 'tvJzTimeStr'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    // The layout id uses the tv_enter spelling while the field is tvEnter, so the description
    // string names the field rather than the id.
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call fails at the null check instead of clearing twice.
    ElectronicVouchersRegFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment no longer references these views, so they can be released while
    // the fragment instance itself lives on.
    target.tvJzyqStr = null;
    target.tvNameStr = null;
    target.tvCardStr = null;
    target.tvMzhStr = null;
    target.tvPatientTypeStr = null;
    target.tvFeeStr = null;
    target.tvPayNumStr = null;
    target.tvSheruStr = null;
    target.tvYbPayNumStr = null;
    target.tvPayTimeStr = null;
    target.tvGhTypeStr = null;
    target.tvGhkmStr = null;
    target.tvJzhStr = null;
    target.tvJzLocationStr = null;
    target.tvJzTimeStr = null;
    target.ivQrCode = null;
    target.tvEnter = null;
  }
}
