/*
 * Hosts the introduction screens and picks the first fragment from the AppointmentBusiness passed
 * in the intent extras. The choice runs only when savedInstanceState is null, so a recreated
 * activity keeps the fragments it restores. It also stores business in the shared MyViewModel.
 * Types 1 and 2 both open DeptIntroListFragment, type 3 opens ExpertScheduleFragment, and any
 * other type shows no fragment.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ExpertScheduleFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;

/**
 * 医院介绍
 */
public class IntroductionActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        MyViewModel viewModel = ViewModels.get(this, MyViewModel.class);

        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            AppointmentBusiness business = bundle.getParcelable("business");
            viewModel.setUserInfo(business);

            //带到科室介绍
            if(1 == business.getType()){
                showFragment(DeptIntroListFragment.newInstance(business));
            }

            //带到科室介绍
            if(2 == business.getType()){
                showFragment(DeptIntroListFragment.newInstance(business));
            }

            //带到科室挂号
            if(3 == business.getType()){
                showFragment(ExpertScheduleFragment.newInstance(business));
            }

        }
    }
}
