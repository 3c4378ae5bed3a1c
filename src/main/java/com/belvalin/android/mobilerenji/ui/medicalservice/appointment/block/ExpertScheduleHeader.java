/*
 * Header for an expert's schedule page. It inflates its layout into itself when it is built, and
 * bindDoctor copies a DtoHisDoctor's photo, name, description and level into the views. A missing
 * photo URL is replaced with a bundled resource URI, so the photo view is always given an image.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;

public class ExpertScheduleHeader extends FrameLayout {
    SimpleDraweeView photoView;
    TextView nameView;
    TextView descriptionView;
    TextView levelView;
    Context context;

    public ExpertScheduleHeader(Context context) {
        super(context);
        // Must be assigned before initViews runs, because the layout is inflated with this
        // context.
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.expert_schedule_page_header, this);
        photoView = (SimpleDraweeView) findViewById(R.id.sdv_head_photo);
        nameView = (TextView) findViewById(R.id.tv_name);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        levelView = (TextView) findViewById(R.id.tv_doctor_level);
    }

    public void bindDoctor(DtoHisDoctor doctor) {
        // A null doctor leaves every view showing whatever it held before.
        if (doctor == null) {
            return;
        }

        String imageUrl = doctor.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            // Fall back to the bundled default portrait resource
            imageUrl = "res://com.belvalin.android.mobilehospitalrenji/2131231202";
        }

        photoView.setImageURI(Uri.parse(imageUrl));
        nameView.setText(doctor.getDoctorName());
        descriptionView.setText(doctor.getDescription());
        // The raw level value is turned into display text through AppConstants.toDisplayName.
        levelView.setText(AppConstants.toDisplayName(doctor.getDoctorLevel()));
    }
}
