/*
 * Shows one doctor's schedule inside a swipe-back screen. newInstance stores an
 * AppointmentBusiness in the arguments under "business", and onCreate reads it back. onCreateView
 * takes the doctor record from it and passes work number, department code, register type,
 * appointment type, type id and department name to an ExpertSchedulePage, in the order that
 * constructor takes them. The page gets a fixed title and is returned through attachContent.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.schedule.ExpertSchedulePage;

/**
 * 专家排班页面
 */
public class ExpertScheduleFragment extends SwipeBackFragment {

  /**
   * 所有参数的对象
   */
  private AppointmentBusiness business;


  public static ExpertScheduleFragment newInstance(AppointmentBusiness business) {
    Bundle args = new Bundle();
    args.putParcelable("business", business);
    ExpertScheduleFragment fragment = new ExpertScheduleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.info("猜测专家排班页  ExpertScheduleFragment");
    Bundle bundle = getArguments();
    if (bundle != null) {
      // onCreateView dereferences business, so this has to run before it.
      this.business = bundle.getParcelable("business");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    DtoHisDoctor dto = business.getHisDoctor();
    Logger.error("ExpertScheduleFragment","onCreateView(ExpertScheduleFragment.java:52)"+dto.toString());
    ExpertSchedulePage expertSchedulePage = new ExpertSchedulePage(getContext(),
        dto.getDoctorWorkNum(),
        dto.getDeptCode(),
        dto.getRegisterType(),
        dto.getAppointmentType(),
        dto.getTypeId(),
        dto.getDeptName()
    );
    Logger.error("ExpertScheduleFragment","onCreateView(ExpertScheduleFragment.java:54)"+dto.getDeptName());
    // The title is fixed here, whereas the department page picks its label from the business type.
    setupTitle(expertSchedulePage, "专家排班");
    return attachContent(expertSchedulePage);
  }
}
