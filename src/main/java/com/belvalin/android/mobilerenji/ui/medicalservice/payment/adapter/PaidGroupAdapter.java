/*
 * Shows paid prescription groups with their cost, invoice status and a voucher button. Each row
 * holds a nested TreatBillAdapter list of its bills, visible only while the group is selected. Row
 * clicks reach callers throttled through groupClickEvents, and selection is driven from outside
 * through selectGroup, deselectGroup and clearSelection. The paidTag passed with the list to
 * setGroups is kept for the voucher screen, which a row's voucher button opens for that group's
 * first bill.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBill;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillGroup;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers.ElectronicVouchersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PaidGroupAdapter extends RecyclerView.Adapter {

  /**
   * One subject serves all rows and is fed by each holder's click listener.
   */
  private Subject<VoTreatBillGroup> clickSubject = PublishSubject.create();
  private List<VoTreatBillGroup> groups = new ArrayList<>();
  /**
   * paidTag is set only together with the groups, so the voucher screen receives the tag of the
   * list currently shown.
   */
  private String paidTag;

  public PaidGroupAdapter() { }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    bindGroupHolder((PaidGroupViewHolder) holder, i);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createGroupHolder(parent, viewType);
  }

  public void setGroups(List<VoTreatBillGroup> groups, String paidTag) {
    this.groups = groups;
    this.paidTag = paidTag;
    notifyDataSetChanged();
  }

  @NonNull
  public PaidGroupViewHolder createGroupHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treat_bill_group_paid, parent, false);
    return new PaidGroupViewHolder(view, clickSubject);
  }

  public void bindGroupHolder(@NonNull PaidGroupViewHolder holder, int i) {
    holder.bind(groups.get(i), i);
  }

  @Override
  public int getItemCount() {
    return groups.size();
  }

  /** 处方单点击事件 */
  public Observable<VoTreatBillGroup> groupClickEvents() {
    // Only the first click in each 300 ms window passes, which guards against double taps.
    return this.clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
  }

  /** 选择这份处方 */
  public void selectGroup(VoTreatBillGroup group) {
    int index = groups.indexOf(group);
    group.setSelected(true);
    // Selecting here only redraws the row; no cost summary is emitted as in GroupAdapter.
    notifyItemChanged(index);
  }

  /** 取消选择这份处方 */
  public void deselectGroup(VoTreatBillGroup group) {
    int index = groups.indexOf(group);
    group.setSelected(false);
    notifyItemChanged(index);
  }

  public void clearSelection() {
    // Deselects every group currently flagged, and each deselection redraws its own row.
    Observable
        .fromIterable(groups)
        .filter((Predicate<VoTreatBillGroup>) VoTreatBillGroup::isSelected)
        .subscribe((io.reactivex.functions.Consumer<VoTreatBillGroup>) this::deselectGroup);
  }

  /**
   * 处方 ViewHolder
   */
  class PaidGroupViewHolder extends RecyclerView.ViewHolder {
    VoTreatBillGroup group;
    TextView nameText, dateText, totalText, returnFeeText;
    TextView statusText, voucherButton;
    RecyclerView billList;
    TreatBillAdapter billAdapter;
    int position;

    public PaidGroupViewHolder(@NonNull View itemView, Subject<VoTreatBillGroup> clicks) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.tvName);
      dateText = (TextView) itemView.findViewById(R.id.tvDate);
      totalText = (TextView) itemView.findViewById(R.id.tvTotalPrice);
      voucherButton = (TextView) itemView.findViewById(R.id.tvVoucher);
      statusText = (TextView) itemView.findViewById(R.id.tvPayState);
      returnFeeText = (TextView) itemView.findViewById(R.id.tvReturnFee);
      // Sends the holder's current group at click time, so a recycled holder reports the row it
      // now shows.
      itemView.setOnClickListener(v -> clicks.onNext(group));
      // The voucher button has its own listener, so tapping it opens the vouchers without also
      // sending a row click.
      voucherButton.setOnClickListener(v -> openVouchers());

      billList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
      billList.setLayoutManager(new LinearLayoutManager(null));
      billList.setAdapter(billAdapter = new TreatBillAdapter());
    }

    private void openVouchers() {
        // Only the first bill is used, so the group must hold at least one bill or get(0) throws.
        VoTreatBill voTreatBill = group.getVoTreatBills().get(0);
        String patientId = voTreatBill.getPatientId();
        String cardNum = voTreatBill.getCardNum();
        String billNo = voTreatBill.getBillNo();
        voTreatBill.getVoTreatBillDetails();
        // The voucher screen receives that bill's patient id, card number and bill number, the
        // fixed "2", and this list's paidTag.
        ElectronicVouchersActivity.start2(patientId, cardNum, billNo, "2", paidTag);
    }

    @SuppressLint("SetTextI18n")
    public void bind(VoTreatBillGroup group, int position) {
      this.group = group;
      this.position = position;
      nameText.setText(group.get科室和医生());
      statusText.setText(group.getInvoiceStatus());
      dateText.setText(group.getBillDate());
      // The cost is shown prefixed with the fullwidth currency sign U+FFE5.
      totalText.setText("\uffe5" + group.getCost());
      String status = group.getInvoiceStatus();
      // The refund line shows only when the status text equals "已退款" exactly; any other status,
      // including null, hides it.
      returnFeeText.setVisibility("已退款".equals(status) ? View.VISIBLE : View.GONE);
      billList.setVisibility(group.isSelected() ? View.VISIBLE : View.GONE);
      billAdapter.setBills(group.getVoTreatBills());
    }
  }
}
