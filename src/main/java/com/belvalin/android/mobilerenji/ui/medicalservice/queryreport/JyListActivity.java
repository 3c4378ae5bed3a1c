/*
 * Opens a second report-list screen with the same intent shape as JcListActivity. start4 packs the
 * patient entity and two identifier strings into the intent. onCreate stores the patient in
 * QueryReportViewModel and adds a JyListFragment built from the two strings.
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

public class JyListActivity extends BaseSwipeBackActivity {


    /**
     * A null appUserInfo2 throws on getRelatedId. The extra keys match those onCreate reads back.
     */
    public static void start4(Context context, EntityAppUserInfo2 appUserInfo2, String idCard) {
        Intent starter = new Intent(context, JyListActivity.class);
        starter.putExtra("id_card", appUserInfo2);
        starter.putExtra("idCard", idCard);
        starter.putExtra("relatedId", appUserInfo2.getRelatedId());
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_list);

        QueryReportViewModel viewModel = ViewModels.get(this, QueryReportViewModel.class);
        // Unlike JcListActivity, the patient is re-applied from the intent on every creation,
        // including recreation; only the fragment creation is guarded.
        viewModel.updatePatientInfo((EntityAppUserInfo2) getIntent().getParcelableExtra("id_card"));
        // Creating the fragment only when there is no saved state keeps recreation from building a
        // second JyListFragment from the intent.
        if (savedInstanceState == null) {
            showFragment(JyListFragment.newInstance(getIntent().getStringExtra("idCard"),getIntent().getStringExtra("relatedId")));
        }
    }
}
