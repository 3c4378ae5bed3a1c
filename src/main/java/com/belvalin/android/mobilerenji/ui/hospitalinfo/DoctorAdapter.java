/*
 * Binds doctor rows with name, level and department text plus a circle-cropped photo, and
 * publishes row taps through a shared subject that callers read via throttledClicks. Taps travel
 * the same way as in the department list.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DoctorAdapter extends RecyclerAdapter<DtoHisDoctor> {
    public DoctorAdapter(Context context) {
        super(context, R.layout.item_doctor_hos_info, new ArrayList<>());
    }

    private Subject<DtoHisDoctor> clickSubject = PublishSubject.create();

    @Override
    protected void convert(ViewHolder holder, DtoHisDoctor doctor, int position) {
        holder.setText(R.id.tvDoctor, doctor.getDoctorName())
              .setText(R.id.tvLevel, doctor.getDoctorLevel())
              .setText(R.id.tvDept, doctor.getDeptName());
        ImageView imageView = (ImageView) holder.getView(R.id.ivDoctor);
        // The listener is replaced on every bind, so a recycled row emits the doctor it shows now
        // rather than one it held earlier.
        holder.getItemView()
              .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      clickSubject.onNext(doctor);
                  }
              });
        // Glide.with(imageView) ties the load to the lifecycle around that view. The placeholder
        // shows until the image arrives, and loading into the same view cancels its earlier
        // request, so a recycled row does not end up with a stale photo.
        Glide.with(imageView)
           .load(doctor.getImageUrl())
           .placeholder(R.drawable.placeholder)
           .transform(new CircleCrop())
           .into(imageView);

    }

    // clicked items, repeated clicks within 300 ms are dropped
    public Observable<DtoHisDoctor> throttledClicks() {
        return clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }
}
