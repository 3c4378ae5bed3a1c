/*
 * Builds a department query from the tapped second-level department and shows the experts-by-date
 * fragment for it. On first creation it copies the department's appointment type, register type,
 * code, name and type ids into a DtoHisdept. It then switches one of the two types off according
 * to the type extra and wraps the department with the numeric query type in the selection handed
 * to the fragment.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.content.Intent;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ExpertsByDateFragment;
import com.belvalin.android.mobilerenji.util.Logger;

public class ExpertScheduleActivity extends BaseSwipeBackActivity {

    AppointmentBusiness selection = new AppointmentBusiness();
    DtoHisdept hisDept = new DtoHisdept();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scheduling);
        // Only on first creation; when the activity is recreated from saved state, no fragment is
        // built here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            VoDeptLevel2nd item = (VoDeptLevel2nd) intent.getParcelableExtra("data");
            String type = intent.getStringExtra("type");
            Logger.info("要进入专家列表type" + type);
            Logger.info("要进入专家列表getAppointType" + item.getAppointType());
            Logger.info("要进入专家列表getRegisterType()" + item.getRegisterType());
            Logger.info("要进入专家列表getRegisterType()" + item.getTypeIds());
            hisDept.setAppointmentType(item.getAppointType());
            hisDept.setRegisterType(item.getRegisterType());
            hisDept.setHisDeptCode(item.getDeptCode());
            hisDept.setHisDeptName(item.getDeptName());
            hisDept.setTypeIds(item.getTypeIds());


            // Query type 1, which the department list sends, turns the register type off; 2 turns
            // the appointment type off; any other value keeps both.
            if (type.equals("1")) {
                hisDept.setRegisterType("off");
            }
            if (type.equals("2")) {
                hisDept.setAppointmentType("off");
            }
            selection.setHisDept(hisDept);
            // The type extra must be numeric text, or parseInt throws NumberFormatException.
            selection.setQueryType(Integer.parseInt(type));
            showFragment(ExpertsByDateFragment.newInstance2(selection));
        }
    }
}
