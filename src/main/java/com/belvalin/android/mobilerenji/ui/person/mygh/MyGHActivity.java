/*
 * Hosts MyGHFragment as the screen routed at "/person/myGH", which start() opens through ARouter,
 * and inflates its layout before adding the fragment.
 */
package com.belvalin.android.mobilerenji.ui.person.mygh;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/person/myGH")
public class MyGHActivity extends BaseSwipeBackActivity {

    public static void start() {
        ARouter.getInstance().build("/person/myGH").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gh);

        // When the activity is recreated, savedInstanceState is non-null and the fragment manager
        // restores the existing fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new MyGHFragment());
        }
    }
}
