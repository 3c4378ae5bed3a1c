/*
 * Lists the detail lines of one treatment bill. Each item's five text values are bound into one
 * row of item_treat_bill_detail.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillDetail;

import java.util.ArrayList;

public class BillDetailAdapter extends RecyclerAdapter<VoTreatBillDetail> {

  public BillDetailAdapter(Context context) {
    // Starts with an empty list, and rows appear only once data is supplied later, as
    // TreatBillAdapter does with setData when a bill expands.
    super(context, R.layout.item_treat_bill_detail, new ArrayList<>());
  }

  @Override
  protected void convert(ViewHolder holder, VoTreatBillDetail item, int pos) {
    holder.setText(R.id.vCode, item.get类别名称())
        .setText(R.id.vName, item.get项目名称())
        .setText(R.id.vUnit, item.get规格单位())
        .setText(R.id.tvFee, item.get单价())
        .setText(R.id.tvNumber, item.get数量());
  }
}
