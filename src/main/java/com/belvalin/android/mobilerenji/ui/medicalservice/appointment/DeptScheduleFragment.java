/*
 * Shows one department's schedule inside a swipe-back screen. newInstance stores an
 * AppointmentBusiness in the arguments, and onCreate reads it back into the business field.
 * onCreateView then passes the department record's name, image, code, appointment type, register
 * type and type ids to a DeptSchedulePage. It titles the page with a label chosen from the
 * business type and returns it through attachContent. onCreate has to run before onCreateView,
 * which reads business without a null check.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.schedule.DeptSchedulePage;

/**
 * 科室排班页面
 */
public class DeptScheduleFragment extends SwipeBackFragment {

  /**
   * 所有参数的对象
   */
  private AppointmentBusiness business;

  public static DeptScheduleFragment newInstance(AppointmentBusiness entity) {
    Bundle args = new Bundle();
    // The key "business" must match the one onCreate reads back.
    args.putParcelable("business", entity);
    DeptScheduleFragment fragment = new DeptScheduleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      this.business = bundle.getParcelable("business");
      Logger.debug(business.toString());
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    DtoHisdept dto = business.getHisDept();
    DeptSchedulePage deptSchedulePage = new DeptSchedulePage(getContext(),
        dto.getHisDeptName(),
        dto.getImageUrl(),
        dto.getHisDeptCode(),
        dto.getAppointmentType(),
        dto.getRegisterType(),
        dto.getTypeIds()
    );
    Logger.error("DeptScheduleFragment", "onCreateView(DeptScheduleFragment.java:76)"+dto.getHisDeptName());
    setupTitle(deptSchedulePage, getTimeLabel());
    return attachContent(deptSchedulePage);
  }

  private String getTimeLabel() {
    String title = "";
    // Type 1 gives the appointment-time label and type 2 the registration-time label; any other
    // value matches no case and leaves the title empty.
    switch (business.getBusinessType()) {
      case 1:
        title = "预约时间";
        break;
      case 2:
        title = "挂号时间";
        break;
    }
    return title;
  }
}
