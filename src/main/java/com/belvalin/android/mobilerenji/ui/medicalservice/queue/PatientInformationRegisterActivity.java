/*
 * Builds a PatientInfoRegisterView in code and uses it as the activity's entire content, with no
 * layout resource.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.belvalin.android.mobilerenji.ui.medicalservice.queue.view.PatientInfoRegisterView;

public class PatientInformationRegisterActivity extends AppCompatActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new PatientInfoRegisterView(this));
	}
}
