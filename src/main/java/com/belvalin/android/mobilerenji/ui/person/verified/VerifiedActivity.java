/*
 * Shows the real-name verification info screen. launch() puts a CheckVerifiedBean in a Bundle
 * under "checkVerifiedBean" and routes to this activity's path. onCreate reads the bean back from
 * the intent extras and hands it to VerifiedInfoFragment when the activity starts fresh.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;

@Route(path = "/person/verified")
public class VerifiedActivity extends BaseSwipeBackActivity {

    /**
     * The key here must match the one read in onCreate, and the bean travels as a Parcelable.
     */
    public static void launch(CheckVerifiedBean checkVerifiedBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkVerifiedBean", checkVerifiedBean);
        ARouter.getInstance().build("/person/verified")
                .with(bundle)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        Logger.info("VerifiedActivity");
        // The extras are read only on a fresh start, and no new fragment is made here on
        // recreation.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            CheckVerifiedBean checkVerifiedBean = extras.getParcelable("checkVerifiedBean");
            Log.e("VerifiedActivity", "onCreate(VerifiedActivity.java:27)" + checkVerifiedBean.toString());
            VerifiedInfoFragment fragment = VerifiedInfoFragment.newInstance(checkVerifiedBean);
            showFragment(fragment);
        }
    }
}
