package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

public class QueueActivity extends BaseSwipeBackActivity {


    public static void start() {
        // The path must match the route registered for this screen.
        ARouter.getInstance().build("/queue/queue").j();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // Only add the fragment on a fresh start. After recreation the fragment manager restores
        // the existing QFragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            showFragment(new QFragment());
        }
    }


}
