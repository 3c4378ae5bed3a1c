package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import b.a.f_2;
import b.a.i.b_2;
import b.a.i.d_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.d.a.i;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Shows doctor name, level, department and photo. Row clicks go to the fragment through
 * throttledClicks.
 */
public class DoctorAdapter extends RecyclerAdapter<DtoHisDoctor> {
    public DoctorAdapter(Context context) {
        super(context, R.layout.item_doctor_hos_info, new ArrayList<>());
    }

    private d_2<DtoHisDoctor> clickSubject = b_2.i();

    @Override
    protected void convert(ViewHolder holder, DtoHisDoctor doctor, int position) {
        holder.setText(R.id.tvDoctor, doctor.getDoctorName())
              .setText(R.id.tvLevel, doctor.getDoctorLevel())
              .setText(R.id.tvDept, doctor.getDeptName());
        // The cast requires ivDoctor to be an ImageView in item_doctor_hos_info; any other view
        // type throws ClassCastException.
        ImageView imageView = (ImageView) holder.getView(R.id.ivDoctor);
        // The listener is replaced on each bind, so a recycled row emits its current doctor rather
        // than the one it showed before.
        holder.getItemView()
              .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      clickSubject.b(doctor);
                  }
              });
        // The image request is made on every bind so the photo follows the row's current doctor
        // after recycling.
        c_2.a(imageView)
           .a(doctor.getImageUrl())
           .a(R.drawable.placeholder)
           .a(new i())
           .a(imageView);

    }

    // clicked items, repeated clicks within 300 ms are dropped
    public f_2<DtoHisDoctor> throttledClicks() {
        return clickSubject.b(300, TimeUnit.MILLISECONDS);
    }
}
