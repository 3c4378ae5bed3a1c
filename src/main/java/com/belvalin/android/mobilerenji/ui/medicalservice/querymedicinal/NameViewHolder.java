/*
 * Row holder that shows one item's name and reports taps. bind stores the item and sets the text
 * according to the item's type. The click listener pushes the last bound item into the subject
 * supplied by the adapter.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMedicinalItem;
import com.belvalin.android.mobilerenji.data.entity.VoPayItem;

public class NameViewHolder<T> extends RecyclerView.ViewHolder {


  private TextView nameView;

  private T item;

  private NameViewHolder(@NonNull View itemView, Subject<T> consumer) {
    super(itemView);
    nameView = itemView.findViewById(R.id.tvName);
    // The item is read when the click happens, so a recycled holder emits whatever it was last
    // bound to.
    itemView.setOnClickListener(v -> {
      consumer.onNext(item);
    });
  }

  public void bind(T value) {
    item = value;
    // Anything that is not a VoMedicinalItem is cast to VoPayItem; the two ItemAdapter factories
    // produce only these two types.
    if (value instanceof VoMedicinalItem) {
      nameView.setText(((VoMedicinalItem) value).get药品名称());
    } else {
      nameView.setText(((VoPayItem) value).get名称());
    }
  }


  /**
   * Inflates the row without attaching it, leaving the attachment to RecyclerView.
   */
  public static <T> NameViewHolder create(ViewGroup parent, Subject<T> consumer) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_name_with_bottom_line, parent, false);
    return new NameViewHolder<>(itemView, consumer);
  }
}
