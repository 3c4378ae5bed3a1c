/*
 * Connects the treatment fragment's view fields to its inflated layout. The constructor looks up
 * each id in source and assigns the view to the matching field, and unbind undoes this by setting
 * every field to null. ButterKnife.bind in the fragment creates this object and returns it as the
 * Unbinder that onDestroyView calls.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class ElectronicVoucherTreatFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ElectronicVoucherTreatFragment target;

  @UiThread
  public ElectronicVoucherTreatFragment_ViewBinding(ElectronicVoucherTreatFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view is not of the given class.
    target.tvJzyqStr = Utils.findRequiredViewAsType(source, R.id.tvJzyqStr, "field 'tvJzyqStr'", TextView.class);
    target.tvNameStr = Utils.findRequiredViewAsType(source, R.id.tvNameStr, "field 'tvNameStr'", TextView.class);
    target.tvCardStr = Utils.findRequiredViewAsType(source, R.id.tvCardStr, "field 'tvCardStr'", TextView.class);
    target.tvMzhStr = Utils.findRequiredViewAsType(source, R.id.tvMzhStr, "field 'tvMzhStr'", TextView.class);
    target.tvPatientTypeStr = Utils.findRequiredViewAsType(source, R.id.tvPatientTypeStr, "field 'tvPatientTypeStr'", TextView.class);
    target.tvYbPayNumStr = Utils.findRequiredViewAsType(source, R.id.tvYbPayNumStr, "field 'tvYbPayNumStr'", TextView.class);
    target.tvFeeStr = Utils.findRequiredViewAsType(source, R.id.tvFeeStr, "field 'tvFeeStr'", TextView.class);
    target.tvPayNumStr = Utils.findRequiredViewAsType(source, R.id.tvPayNumStr, "field 'tvPayNumStr'", TextView.class);
    target.tvSheruStr = Utils.findRequiredViewAsType(source, R.id.tvSheruStr, "field 'tvSheruStr'", TextView.class);
    target.tvPayTimeStr = Utils.findRequiredViewAsType(source, R.id.tvPayTimeStr, "field 'tvPayTimeStr'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicVoucherTreatFragment target = this.target;
    // A second call throws instead of clearing the fields again, so the fragment must unbind
    // exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment keeps no references into the destroyed view
    // hierarchy.
    target.tvJzyqStr = null;
    target.tvNameStr = null;
    target.tvCardStr = null;
    target.tvMzhStr = null;
    target.tvPatientTypeStr = null;
    target.tvYbPayNumStr = null;
    target.tvFeeStr = null;
    target.tvPayNumStr = null;
    target.tvSheruStr = null;
    target.tvPayTimeStr = null;
    target.ivQrCode = null;
    target.recyclerView = null;
    target.tvEnter = null;
  }
}
