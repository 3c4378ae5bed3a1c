/*
 * Shows the VoImageText.more() items as image-and-label cells and turns taps on them into a
 * throttled stream. IndexFragment subscribes to that stream and routes it to onAppendableClick.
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

public class AppendableButtonAdapter extends RecyclerAdapter<VoImageText> {

  /**
   * Only subscribers present at the moment of a tap receive it, and nothing is replayed to later
   * ones.
   */
  private Subject<VoImageText> clickRelay = PublishSubject.create();

  public AppendableButtonAdapter(Context context) {
    super(context, R.layout.item_index_appendable_button, VoImageText.more());
  }

  @Override protected void convert(ViewHolder holder, VoImageText item, int position) {
    holder.setText(R.id.text, item.name())
        .setImage(R.id.image, item.pic);
    // Set again on every bind, so a recycled cell reports the item it now shows rather than the
    // one it showed before.
    holder.getConvertView().setOnClickListener(v -> clickRelay.onNext(item));
  }

  public Observable<VoImageText> clickEvents() {
    return clickRelay.throttleFirst(300, TimeUnit.MILLISECONDS);
  }
}
