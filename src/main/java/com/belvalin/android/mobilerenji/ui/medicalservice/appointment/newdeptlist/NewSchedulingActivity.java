/*
 * Opens the appointment time-selection screen for one second-level department. On first creation
 * it copies the appointment type, code, name, register type and type ids from the "data"
 * parcelable extra into a DtoHisdept. It then configures an AppointmentBusiness with that
 * department and entry type 1, and shows DeptScheduleFragment with this presenter.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DeptScheduleFragment;

/**
 * 预约挂号时间选择界面
 */

public class NewSchedulingActivity extends BaseSwipeBackActivity {
    AppointmentBusiness presenter = new AppointmentBusiness();
    DtoHisdept deptInfo = new DtoHisdept();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scheduling);

        // Runs only on first creation; on recreation the fields keep their defaults and no
        // fragment is shown from here.
        if (savedInstanceState == null) {
            VoDeptLevel2nd data = getIntent().getParcelableExtra("data");
            deptInfo.setAppointmentType(data.getAppointType());
            deptInfo.setHisDeptCode(data.getDeptCode());
            deptInfo.setHisDeptName(data.getDeptName());
            deptInfo.setRegisterType(data.getRegisterType());
            deptInfo.setTypeIds(data.getTypeIds());
            presenter.setHisDept(deptInfo);
            presenter.setEntryType(1);
            showFragment(DeptScheduleFragment.newInstance(presenter));
        }
    }
}
