/*
 * Activity reachable at the ARouter path "/query/medicinal" that hosts PriceTabFragment in the
 * activity_payment layout.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

@Route(path = "/query/medicinal")
public class QueryMedicinalActivity extends BaseSwipeBackActivity {

  public static void launch() {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/query/medicinal").navigation();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment);

    StatusBarUtils.applyTranslucent(this);
    // On recreation the saved state brings the earlier fragment back, so a new one is shown only
    // on a fresh start.
    if (savedInstanceState == null) {
      showFragment(new PriceTabFragment());
    }
  }
}
