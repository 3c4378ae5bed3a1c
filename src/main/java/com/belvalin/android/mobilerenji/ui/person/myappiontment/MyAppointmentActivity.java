/*
 * Opens the appointment screen by route and shows a MyAppointmentFragment inside it; navigate()
 * and the @Route annotation must use the same path string for ARouter to find this activity.
 */
package com.belvalin.android.mobilerenji.ui.person.myappiontment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/person/myAppoint")
public class MyAppointmentActivity extends BaseSwipeBackActivity {

    public static void navigate() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/person/myAppoint").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);

        // Skipped when restoring state, because the fragment manager restores the earlier fragment
        // itself.
        if (savedInstanceState == null) {
            showFragment(new MyAppointmentFragment());
        }
    }

}
