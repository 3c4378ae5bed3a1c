/*
 * Routed screen at "/appoint/department" that starts department selection. launch puts the
 * business under "business", and onCreate stores it in MyViewModel for the list fragments. Type 1
 * shows NewDepartmentListFragment, type 2 shows NewRegisterDepaListFragment, and any other type
 * shows no fragment.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewDepartmentListFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist.NewRegisterDepaListFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;

@Route(path = "/appoint/department")
public class DepartmentActivity extends BaseSwipeBackActivity {
  public static void launch(AppointmentBusiness param) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("business", param);
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/appoint/department").with(bundle).navigation();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_department);

    // The view model is fetched on every creation but filled only on the first, when no saved
    // state exists.
    MyViewModel vm = ViewModels.get(this, MyViewModel.class);
    if (savedInstanceState == null) {
      Bundle bundle = this.getIntent().getExtras();
      AppointmentBusiness business = bundle.getParcelable("business");
      // The business is stored before a fragment is shown, so the fragment can read it from the
      // shared view model.
      vm.setUserInfo(business);
      if (business.getType() == 1) {
        showFragment(new NewDepartmentListFragment());
      } else if (business.getType() == 2) {
        showFragment(new NewRegisterDepaListFragment());
      }
    }
  }
}
