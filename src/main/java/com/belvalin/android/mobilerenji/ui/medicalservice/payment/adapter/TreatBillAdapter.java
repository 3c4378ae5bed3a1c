/*
 * Lists the bills of one prescription group, each row able to expand to show its detail lines in a
 * nested BillDetailAdapter. Tapping a row toggles it. If the bill's details were never loaded,
 * they are first fetched from AppRepositoryImpl on an io thread and stored on the bill, and the
 * toggle then reruns on the main thread. Expanded state and loaded details live on the VoTreatBill
 * objects, so they survive rebinding and the group adapters' redraws.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBill;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillDetail;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TreatBillAdapter extends RecyclerView.Adapter {

  List<VoTreatBill> bills = new ArrayList<>();

  public TreatBillAdapter() {

  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    bindBillHolder((BillViewHolder) holder, i);
  }

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createBillHolder(parent, viewType);
  }

  public void setBills(List<VoTreatBill> bills) {
    // Keeps the given list by reference; the group adapters pass each group's own bill list here
    // on every bind.
    this.bills = bills;
    notifyDataSetChanged();
  }

  @NonNull
  public BillViewHolder createBillHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treat_bill, parent, false);
    return new BillViewHolder(view);
  }

  public void bindBillHolder(@NonNull BillViewHolder holder, int i) {
    holder.bind(bills.get(i));
  }

  @Override public int getItemCount() { return bills.size(); }

  class BillViewHolder extends RecyclerView.ViewHolder {
    VoTreatBill bill;
    ImageView arrowIcon;
    TextView typeText, costText, extraText;
    RecyclerView detailList;
    BillDetailAdapter detailAdapter;

    public BillViewHolder(@NonNull View itemView) {
      super(itemView);
      itemView.setOnClickListener(new DebouncedClickListener() {
        @Override public void onSafeClick(View v) {
          // The handler reads the bill field at click time, so it toggles whichever bill this
          // holder was last bound to.
          toggleBill(bill);
        }
      });
      extraText = (TextView) itemView.findViewById(R.id.tvExtra);
      typeText = (TextView) itemView.findViewById(R.id.tvType);
      costText = (TextView) itemView.findViewById(R.id.tvCost);
      arrowIcon = (ImageView) itemView.findViewById(R.id.ivArrow);
      detailList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
      detailList.setLayoutManager(new LinearLayoutManager(null));
      detailList.setAdapter(detailAdapter = new BillDetailAdapter(itemView.getContext()));
    }

    public void bind(VoTreatBill bill) {
      this.bill = bill;
      typeText.setText(bill.getType());
      costText.setText(bill.getCost());

      // When details are not yet loaded, the list stays hidden whatever the expanded flag says.
      if (bill.getVoTreatBillDetails() == null) {
        detailList.setVisibility(View.GONE);
      } else if (bill.isExpanded()) {
        detailList.setVisibility(View.VISIBLE);
        detailAdapter.setData(bill.getVoTreatBillDetails());
      } else {
        detailList.setVisibility(View.GONE);
      }
      // The extra text shows only on a paid bill that is also expanded.
      if (bill.isPaid() && bill.isExpanded()) {
        extraText.setText(bill.getExtra());
        extraText.setVisibility(View.VISIBLE);
      } else {
        extraText.setVisibility(View.GONE);
      }
    }

    private void toggleBill(VoTreatBill bill) {
      // A null detail list means the details were never loaded. An empty list counts as loaded, so
      // a bill with no details expands to an empty list without another fetch.
      if (bill.getVoTreatBillDetails() == null) {
        AppRepositoryImpl.getInstance()
          .getTreatBillDetails(bill.getBillId())
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe((io.reactivex.functions.Consumer<List<VoTreatBillDetail>>) voTreatBillDetails -> {
            bill.setVoTreatBillDetails(voTreatBillDetails);
            // This second call now finds details set and takes the else branch, expanding the
            // bill. A failed fetch only shows a toast with the error message and leaves the bill
            // collapsed.
            toggleBill(bill);
          }, (io.reactivex.functions.Consumer<Throwable>) throwable -> ToastUtil.showShort(throwable.getMessage()));
      } else {
        if (bill.isExpanded()) {
          bill.setExpanded(false);
        } else {
          bill.setExpanded(true);
        }
        // indexOf finds the row by the bill's equals, and the redraw runs bind, which reads the
        // new flag.
        notifyItemChanged(bills.indexOf(bill));
      }
    }
  }
}
