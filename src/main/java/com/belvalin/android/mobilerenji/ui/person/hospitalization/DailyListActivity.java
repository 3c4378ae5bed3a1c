/*
 * Hosts either the daily list or the recharge page in one swipe-back screen, chosen by the integer
 * extra LOAD on the intent. Both static navigators build the same route, so the activity alone
 * decides which fragment to show from the extras it receives.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.recharge.RechargeFragment;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

@Route(path = "/query/dailylist")
public class DailyListActivity extends BaseSwipeBackActivity {

    /**
     * Navigates without extras, so onCreate sees a null bundle and shows the daily list.
     */
    public static void navigateToDailyList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/query/dailylist").navigation();
    }

    public static void navigateToRecharge() {
        // Uses the same route as navigateToDailyList but sets LOAD to 2, which makes onCreate pick
        // RechargeFragment.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/query/dailylist").withInt("LOAD", 2).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        StatusBarUtils.applyTo(this);

        // A fragment is picked only on a fresh start; when the activity is recreated with saved
        // state, no new fragment is shown here.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                // LOAD == 2 opens the recharge page instead of the daily list
                if(2 == bundle.getInt("LOAD")){
                    RechargeFragment fragment = new RechargeFragment();
                    showFragment(fragment);
                }else{
                    // A bundle that lacks LOAD reads as 0 from getInt, so it also ends up here.
                    DailyListFragment fragment = new DailyListFragment();
                    showFragment(fragment);
                }
            }else {
                DailyListFragment fragment = new DailyListFragment();
                showFragment(fragment);
            }
        }
    }
}
