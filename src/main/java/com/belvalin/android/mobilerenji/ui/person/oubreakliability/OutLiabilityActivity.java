/*
 * Sets the container layout and shows the detail list fragment on first creation.
 */
package com.belvalin.android.mobilerenji.ui.person.oubreakliability;

import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

public class OutLiabilityActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbreak_liability);
        // When state is being restored, the fragment manager recreates the earlier fragment, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new OutLiaDetailListFragment());
        }
    }
}
