/*
 * Routed screen at "/appoint/confirm" that hosts one of two confirm fragments. launch puts the
 * business under "business"; onCreate reads it back and checks its type. Type 1 gets
 * AppointmentConfirmFragment, and every other type gets RegisterConfirmFragment.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;

@Route(path = "/appoint/confirm")
public class ConfirmActivity extends BaseSwipeBackActivity {
  public static void launch(AppointmentBusiness business) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("business", business);
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/appoint/confirm").with(bundle).navigation();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confirm);
    // Skipped when restoring from saved state, so a recreated activity does not build a second
    // fragment.
    if (savedInstanceState == null) {
      Bundle bundle = this.getIntent().getExtras();
      // The extras must contain "business", as put there by launch; otherwise bundle or business
      // is null here.
      AppointmentBusiness business = bundle.getParcelable("business");
      SwipeBackFragment fragment;
      if (business.getType() == 1) {
        fragment = AppointmentConfirmFragment.newInstance(business);
      } else {
        // For types other than 1, the register record must be non-null, because it is logged
        // before the fragment is built.
        Logger.error("ConfirmActivity", "onCreate(ConfirmActivity.java:43)" + business.getRegisterRecord().toString());
        fragment = RegisterConfirmFragment.newInstance(business);
      }
      showFragment(fragment);
    }
  }
}
