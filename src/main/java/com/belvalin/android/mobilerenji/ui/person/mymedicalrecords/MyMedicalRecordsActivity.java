/*
 * Hosts the medical record list behind the ARouter path /person/medicalRecord. open() navigates to
 * that same path, so the two strings must stay equal.
 */
package com.belvalin.android.mobilerenji.ui.person.mymedicalrecords;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/person/medicalRecord")
public class MyMedicalRecordsActivity extends BaseSwipeBackActivity {


    public static void open() {
        ARouter.getInstance().build("/person/medicalRecord").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medical_records);

        // The list is added only when there is no saved state, so a recreated activity does not
        // get a second copy.
        if(savedInstanceState == null)
            showFragment(new MedicalRecordListFragment());
    }

}
