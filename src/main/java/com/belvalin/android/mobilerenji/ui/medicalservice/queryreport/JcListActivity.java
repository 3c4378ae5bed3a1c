/*
 * Opens the report-list screen for one patient. start3 packs the patient entity and two identifier
 * strings into the intent. On first creation, onCreate stores the patient in the shared
 * QueryReportViewModel and then adds a JcListFragment built from the two strings.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.QueryReportViewModel;
import com.belvalin.android.mobilerenji.util.Logger;

public class JcListActivity  extends BaseSwipeBackActivity {

    /**
     * The patient is put under "id_card" and the idCard string under "idCard"; onCreate reads both
     * back by these exact keys. appUserInfo2 is dereferenced here, so a null patient throws before
     * the activity starts.
     */
    public static void start3(Context context, EntityAppUserInfo2 appUserInfo2, String idCard) {
        Intent starter = new Intent(context, JcListActivity.class);
        Logger.error("JcListActivity", "start(JcListActivity.java:18)" + appUserInfo2.getRelatedId());
        starter.putExtra("id_card", appUserInfo2);
        starter.putExtra("idCard", idCard);
        starter.putExtra("relatedId", appUserInfo2.getRelatedId());
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_list);

        QueryReportViewModel viewModel = ViewModels.get(this, QueryReportViewModel.class);

        // The view model is filled and the fragment added only when there is no saved state. After
        // recreation, the patient is not re-applied from the intent here, unlike JyListActivity.
        if (savedInstanceState == null) {
            // The patient must be in the view model before the fragment's onCreate runs, because
            // initSwipeLayout there reads getPatientInfo().getRelatedId().
            viewModel.updatePatientInfo((EntityAppUserInfo2) getIntent().getParcelableExtra("id_card"));
            showFragment(JcListFragment.newInstance(getIntent().getStringExtra("idCard"),getIntent().getStringExtra("relatedId")));
        }
    }
}
