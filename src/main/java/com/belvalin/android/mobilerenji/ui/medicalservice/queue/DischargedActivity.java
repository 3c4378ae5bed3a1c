/*
 * Hosts either DischargedFragment or GetHospitalizedFragment under the route "/queue/discharge";
 * launchWithLoad adds an int extra LOAD that chooses between them.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

@Route(path = "/queue/discharge")
public class DischargedActivity extends BaseSwipeBackActivity{

    public static void launch() {
        ARouter.getInstance().build("/queue/discharge").navigation();
    }

    public static void launchWithLoad(int load) {
        ARouter.getInstance().build("/queue/discharge").withInt("LOAD",load).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        StatusBarUtils.setTranslucentStatus(this);

        // A fragment is added only on first creation, not when the activity is recreated from
        // saved state. LOAD equal to 1 picks GetHospitalizedFragment. Any other value picks
        // DischargedFragment, and so does a missing key, which is read as 0, or no extras at all,
        // as with launch().
        if (savedInstanceState == null) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle!=null) {
                int load = bundle.getInt("LOAD");
                if (load!=1){
                    showFragment(new DischargedFragment());
                }else {
                    showFragment(new GetHospitalizedFragment());
                }
            }else {
                showFragment(new DischargedFragment());
            }
        }
    }
}
