/*
 * Shows unpaid prescription groups, each row a selectable header with a nested TreatBillAdapter
 * list of its bills. Row clicks go into groupClicks and reach callers throttled through
 * groupClickEvents. The caller then calls selectGroup, deselectGroup or clearSelection, which set
 * the group's flag and redraw its row. Selecting a group also sums its bills' costs and emits the
 * difference from the group cost on summaryEvents.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBill;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupAdapter extends RecyclerView.Adapter {

  /**
   * A single subject is shared by every view holder, so one subscription sees clicks from all
   * rows.
   */
  Subject<VoTreatBillGroup> groupClicks = PublishSubject.create();
  Subject<String> summarySubject = PublishSubject.create();
  List<VoTreatBillGroup> groups = new ArrayList<>();

  public GroupAdapter() { }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    bindGroupHolder((GroupViewHolder) holder, i);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createGroupHolder(parent, viewType);
  }

  public void setGroups(List<VoTreatBillGroup> groups) {
    // The caller's list reference is kept, so later changes to that list show up on the next
    // redraw.
    this.groups = groups;
    notifyDataSetChanged();
  }

  @NonNull public GroupViewHolder createGroupHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treat_bill_group, parent, false);
    return new GroupViewHolder(view, groupClicks);
  }

  public void bindGroupHolder(@NonNull GroupViewHolder holder, int i) {
    holder.bind(groups.get(i));
  }

  @Override
  public int getItemCount() { return groups.size(); }

  /** 处方单点击事件 */
  public Observable<VoTreatBillGroup> groupClickEvents() {
    // throttleFirst passes the first click and drops any others within the next 300 ms, so a
    // double tap yields one event.
    return this.groupClicks.throttleFirst(300, TimeUnit.MILLISECONDS);
  }

  /** 费用差额事件 */
  public Observable<String> summaryEvents() {
    return summarySubject;
  }

  /** 选择这份处方 */
  public void selectGroup(VoTreatBillGroup group) {
    // indexOf relies on the group's equals to find the row to redraw.
    int index = groups.indexOf(group);
    group.setSelected(true);
    notifyItemChanged(index);
    // Each selection recomputes the summary, so subscribers get a fresh value even when the same
    // group is chosen again.
    updateSummary(group);
  }

  /** 发送各单据费用之和与处方费用的差额 */
  private void updateSummary(VoTreatBillGroup group) {
    List<VoTreatBill> voTreatBills = group.getVoTreatBills();
    BigDecimal totalFee = new BigDecimal("0.0");
    for (VoTreatBill bill : voTreatBills) {
      // Bill costs are text that may carry the fullwidth currency sign U+FFE5, which is stripped
      // before parsing; any other non-numeric text makes BigDecimal throw.
      String costString = bill.getCost().replace("\uffe5", "");
      totalFee = totalFee.add(new BigDecimal(costString));
    }
    // Example: bills of ¥12.50 and ¥7.50 sum to 20.00; with a group cost of 20.00 the emitted
    // string is "0.00", and a positive result means the bills add up to more than the group cost.
    String summary = totalFee.subtract(group.getCost()).toString();
    summarySubject.onNext(summary);
  }

  /** 取消选择这份处方 */
  public void deselectGroup(VoTreatBillGroup group) {
    int index = groups.indexOf(group);
    group.setSelected(false);
    // Unlike selectGroup, deselecting emits no summary.
    notifyItemChanged(index);
  }

  public void clearSelection() {
    // Runs synchronously over the current list and deselects each group whose flag is set, leaving
    // the other groups untouched.
    Observable
        .fromIterable(groups)
        .filter((Predicate<VoTreatBillGroup>) VoTreatBillGroup::isSelected)
        .subscribe((io.reactivex.functions.Consumer<VoTreatBillGroup>) this::deselectGroup);
  }

  /**
   * 处方 ViewHolder
   */
  class GroupViewHolder extends RecyclerView.ViewHolder {
    VoTreatBillGroup group;
    TextView nameText, dateText;
    RadioButton checkBox;
    RecyclerView billList;
    TreatBillAdapter billAdapter;

    public GroupViewHolder(@NonNull View itemView, Subject<VoTreatBillGroup> clicks) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.tvName);
      dateText = (TextView) itemView.findViewById(R.id.tvDate);
      checkBox = (RadioButton) itemView.findViewById(R.id.radioButton);
      // The radio button only mirrors the group's flag, and taps go to the row, so selection stays
      // under the adapter caller's control.
      checkBox.setClickable(false);
      // The listener reads the group field at click time, so it sends whichever group the holder
      // was last bound to.
      itemView.setOnClickListener(v -> clicks.onNext(group));
      billList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
      billList.setLayoutManager(new LinearLayoutManager(null));
      billList.setAdapter(billAdapter = new TreatBillAdapter());
    }

    public void bind(VoTreatBillGroup group) {
      this.group = group;
      nameText.setText(group.get科室和医生());
      dateText.setText(group.getBillDate());
      checkBox.setChecked(group.isSelected());
      // A group's bills are shown only while that group is selected.
      billList.setVisibility(group.isSelected() ? View.VISIBLE : View.GONE);
      billAdapter.setBills(group.getVoTreatBills());
    }
  }
}
