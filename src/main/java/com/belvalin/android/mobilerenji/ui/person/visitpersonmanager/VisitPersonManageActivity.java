/*
 * Hosts the visiting-person screens for the route "/person/visit": launch() puts the
 * CheckVerifiedBean in a bundle under "checkVerifiedBean" and navigates there through ARouter, and
 * onCreate reads that key from the intent extras to build the list fragment.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;

@Route(path = "/person/visit")
public class VisitPersonManageActivity extends BaseSwipeBackActivity {
    public static void launch(CheckVerifiedBean verifiedBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkVerifiedBean", verifiedBean);
        ARouter.getInstance().build("/person/visit").with(bundle).navigation();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_person_manage);
        Logger.info("VerifiedActivity");
        // The fragment is created only on a fresh start; when a saved state exists this step is
        // skipped.
        if(savedInstanceState == null){
            showFragment(VisitPersonListFragment.newInstance((CheckVerifiedBean) getIntent().getExtras().getParcelable("checkVerifiedBean")));
        }
    }
}
