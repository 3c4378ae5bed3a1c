/*
 * Hosts the settlement query screen: launch() navigates to it through the ARouter path declared on
 * the class, and onCreate inflates the container layout, pads it for the status bar and attaches a
 * SettlementFragment when the activity starts fresh.
 */
package com.belvalin.android.mobilerenji.ui.person.settlement;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

@Route(path = "/query/settlement")
public class SettlementActivity extends BaseSwipeBackActivity {

    public static void launch() {
        ARouter.getInstance()
                .build("/query/settlement")
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        StatusBarUtils.setStatusBarPadding(this);
        // Only a fresh start (null saved state) attaches a new fragment, so recreating the
        // activity does not add a second copy here.
        if (savedInstanceState == null) {
            SettlementFragment fragment = new SettlementFragment();
            showFragment(fragment);
        }
    }
}
