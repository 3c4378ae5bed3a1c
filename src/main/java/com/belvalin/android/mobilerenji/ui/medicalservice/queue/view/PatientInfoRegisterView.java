package com.belvalin.android.mobilerenji.ui.medicalservice.queue.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.belvalin.android.mobilerenji.R;

/**
 * The patient information form. Its rows are the blocks of queue/block (edit rows, select rows and
 * the photo row), declared with their keys and hints in view_patient_info_register.
 */
public class PatientInfoRegisterView extends FrameLayout {

    public PatientInfoRegisterView(@NonNull Context context) {
        super(context);
        View.inflate(context, R.layout.view_patient_info_register, this);
    }
}
