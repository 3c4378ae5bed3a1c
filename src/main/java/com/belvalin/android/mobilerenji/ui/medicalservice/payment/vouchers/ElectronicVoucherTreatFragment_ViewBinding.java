package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.belvalin.android.mobilerenji.R;

/**
 * Looks up each bound view by id and stores it in the fragment's field. unbind reverses this for
 * the same fragment.
 */
public class ElectronicVoucherTreatFragment_ViewBinding implements Unbinder {
  private ElectronicVoucherTreatFragment target;

  @UiThread
  public ElectronicVoucherTreatFragment_ViewBinding(ElectronicVoucherTreatFragment target,
      View source) {
    this.target = target;

    // Each lookup expects a view with that id in the inflated layout, of the given class.
    target.tvJzyqStr = b_2.a(source, R.id.tvJzyqStr, "field 'tvJzyqStr'", TextView.class);
    target.tvNameStr = b_2.a(source, R.id.tvNameStr, "field 'tvNameStr'", TextView.class);
    target.tvCardStr = b_2.a(source, R.id.tvCardStr, "field 'tvCardStr'", TextView.class);
    target.tvMzhStr = b_2.a(source, R.id.tvMzhStr, "field 'tvMzhStr'", TextView.class);
    target.tvPatientTypeStr = b_2.a(source, R.id.tvPatientTypeStr, "field 'tvPatientTypeStr'", TextView.class);
    target.tvYbPayNumStr = b_2.a(source, R.id.tvYbPayNumStr, "field 'tvYbPayNumStr'", TextView.class);
    target.tvFeeStr = b_2.a(source, R.id.tvFeeStr, "field 'tvFeeStr'", TextView.class);
    target.tvPayNumStr = b_2.a(source, R.id.tvPayNumStr, "field 'tvPayNumStr'", TextView.class);
    target.tvSheruStr = b_2.a(source, R.id.tvSheruStr, "field 'tvSheruStr'", TextView.class);
    target.tvPayTimeStr = b_2.a(source, R.id.tvPayTimeStr, "field 'tvPayTimeStr'", TextView.class);
    target.ivQrCode = b_2.a(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.recyclerView = b_2.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnter = b_2.a(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicVoucherTreatFragment target = this.target;
    // A binding can be cleared only once. A second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment object
    // itself lives on.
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
