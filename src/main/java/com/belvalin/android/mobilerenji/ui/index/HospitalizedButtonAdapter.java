/*
 * Lists the VoImageText.hospitalized() items in their own cell layout and publishes each tapped
 * item through a subject. It exposes those taps with repeats inside 300 ms dropped, and
 * IndexFragment lays the items out as a single horizontal row.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.content.Context;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;

import java.util.concurrent.TimeUnit;

public class HospitalizedButtonAdapter extends RecyclerAdapter<VoImageText> {

  private Subject<VoImageText> clickRelay = PublishSubject.create();

  public HospitalizedButtonAdapter(Context context) {
    super(context, R.layout.item_index_hospitalized, VoImageText.hospitalized());
  }

  @Override protected void convert(ViewHolder holder, VoImageText item, int position) {
    holder.setText(R.id.text, item.name())
        .setImage(R.id.image, item.pic);
    // Replaced on each bind, so a reused view always sends the item it currently displays.
    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickRelay.onNext(item);
      }
    });
  }

  public Observable<VoImageText> clickEvents() {
    // Each call wraps the subject anew, so every subscriber gets its own 300 ms window.
    return clickRelay.throttleFirst(300, TimeUnit.MILLISECONDS);
  }
}
