/*
 * Opens the day-surgery module from the router path shared by the route annotation and launch().
 * On first creation it shows the operation message list fragment.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

/**
 * 日间手术模块入口Activity
 */
@Route(path = "/operation/day")
public class DayOperationActivity extends BaseSwipeBackActivity {
    public static void launch() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/operation/day").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_operation);
        // Skipped when the activity is recreated, because the fragment manager restores the
        // fragment it already had.
        if (savedInstanceState == null) {
            showFragment(new OperationMsgFragment());
        }
    }
}
