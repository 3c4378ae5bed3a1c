/*
 * Fills a four-column grid with the VoImageText.top4() items and reports which one was tapped.
 * IndexFragment subscribes once per view and routes the stream to onTop4Click.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;

import java.util.concurrent.TimeUnit;

public class Top4ButtonAdapter extends RecyclerAdapter<VoImageText> {

  private Subject<VoImageText> clickRelay = PublishSubject.create();

  public Top4ButtonAdapter(Context context) {
    super(context, R.layout.item_index_top4_button, VoImageText.top4());
  }

  @Override protected void convert(ViewHolder holder, VoImageText item, int position) {
    holder.setText(R.id.text, item.name())
        .setImage(R.id.image, item.pic);

    // Set again on each bind, so a reused cell emits the item it currently displays.
    holder.getConvertView().setOnClickListener(v -> clickRelay.onNext(item));
  }

  public Observable<VoImageText> clickEvents() {
    // throttleFirst passes one tap and drops the others for 300 ms, so taps at 0, 120 and 350 ms
    // emit the first and the third.
    return clickRelay.throttleFirst(300, TimeUnit.MILLISECONDS);
  }
}
