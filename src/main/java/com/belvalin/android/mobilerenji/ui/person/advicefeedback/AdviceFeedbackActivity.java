/*
 * Screen registered with ARouter at "/person/advicefeedback" that hosts an AdviceFeedbackFragment
 * in the swipe-back base activity; launch() navigates to it by the same path.
 */
package com.belvalin.android.mobilerenji.ui.person.advicefeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/person/advicefeedback")
public class AdviceFeedbackActivity extends BaseSwipeBackActivity {
    public static void launch() {
        // The path must match the @Route value exactly, or navigation finds no target.
        ARouter.getInstance()
                .build("/person/advicefeedback")
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback);
        // A new fragment is created only on first creation, not when the activity is restored from
        // saved state.
        if (savedInstanceState == null) {
            showFragment(new AdviceFeedbackFragment());
        }
    }
}
