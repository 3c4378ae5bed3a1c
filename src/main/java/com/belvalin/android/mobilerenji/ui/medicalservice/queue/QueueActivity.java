/*
 * Swipe-back activity, registered under the "/queue/queue" route, that hosts the queue screen;
 * launch opens it through ARouter with that same path.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/queue/queue")
public class QueueActivity extends BaseSwipeBackActivity {


    public static void launch() {
        // The path must match the @Route value above, or navigation will not find this activity.
        ARouter.getInstance().build("/queue/queue").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // On recreation the framework restores fragments that were already added, so a new
        // QFragment is only shown on the first creation.
        if (savedInstanceState == null) {
            showFragment(new QFragment());
        }
    }


}
