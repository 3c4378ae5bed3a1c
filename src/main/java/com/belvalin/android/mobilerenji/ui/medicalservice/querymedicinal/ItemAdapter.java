/*
 * Paged RecyclerView adapter shared by the medicinal-item and pay-item lists, with the row type
 * fixed by the item type. The two factory methods choose the matching DiffUtil callback, and the
 * constructor is private so only those factories can build an adapter. Every holder it creates
 * receives the same click subject, and clicks() exposes that stream with rapid repeats filtered
 * out.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.data.entity.VoMedicinalItem;
import com.belvalin.android.mobilerenji.data.entity.VoPayItem;

import java.util.concurrent.TimeUnit;

public class ItemAdapter<T> extends PagedListAdapter<T, NameViewHolder> {

  /**
   * One subject per adapter, shared by all of its holders, so a tap on any row is emitted on this
   * one stream.
   */
  private Subject<T> clickSubject;

  private ItemAdapter(
      @NonNull DiffUtil.ItemCallback<T> diffCallback) {
    super(diffCallback);
    clickSubject = PublishSubject.create();
  }

  /**
   * Rows are matched by 药品规格ID through equals, so that ID must be non-null on the old item.
   */
  private static DiffUtil.ItemCallback<VoMedicinalItem> medicinalDiffCallback = new DiffUtil
      .ItemCallback<VoMedicinalItem>() {
    @Override
    public boolean areItemsTheSame(@NonNull VoMedicinalItem oldItem,
        @NonNull VoMedicinalItem newItem) {
      return oldItem.get药品规格ID()
          .equals(newItem.get药品规格ID());
    }

    @Override
    public boolean areContentsTheSame(@NonNull VoMedicinalItem oldItem,
        @NonNull VoMedicinalItem newItem) {
      // Reference identity is used, so a freshly loaded object with the same ID still counts as
      // changed and its row is rebound.
      return oldItem == newItem;
    }
  };

  private static DiffUtil.ItemCallback<VoPayItem> payDiffCallback = new DiffUtil
      .ItemCallback<VoPayItem>() {

    @Override
    public boolean areItemsTheSame(@NonNull VoPayItem oldItem, @NonNull VoPayItem newItem) {
      return oldItem.get编码()
          .equals(newItem.get编码());
    }

    @Override
    public boolean areContentsTheSame(@NonNull VoPayItem oldItem, @NonNull VoPayItem newItem) {
      return oldItem == newItem;
    }
  };

  public static ItemAdapter<VoMedicinalItem> newMedicinalAdapter() {
    return new ItemAdapter<>(medicinalDiffCallback);
  }

  public static ItemAdapter<VoPayItem> newPayAdapter() {
    return new ItemAdapter<>(payDiffCallback);
  }

  @NonNull
  @Override
  public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return NameViewHolder.create(parent, this.clickSubject);
  }

  /**
   * throttleFirst lets the first click through and drops the others for 300 ms; taps at 0, 100 and
   * 350 ms give two emissions, at 0 and 350.
   */
  public Observable<T> clicks() {
    return this.clickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
  }

  @Override
  public void onBindViewHolder(@NonNull NameViewHolder holder, int position) {
    // getItem can be null only when placeholders are on, and both view models turn them off.
    holder.bind(getItem(position));
  }
}
