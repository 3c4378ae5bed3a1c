/*
 * Lists the fee types of an electronic voucher, one row per detail entry, showing its bill type
 * and its amount followed by "元".
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersTreatEntity;

import java.util.List;

public class VoucherTreatAdapter extends
    RecyclerAdapter<DtoElectronicVouchersTreatEntity.ResultBean.DetailDataBean> {

  public VoucherTreatAdapter(Context context,
      List<DtoElectronicVouchersTreatEntity.ResultBean.DetailDataBean> detailDataBeans) {
    // The caller's list is handed to the base adapter as its data from the start, unlike
    // BillDetailAdapter, which begins empty.
    super(context, R.layout.item_voucher_treat, detailDataBeans);
  }

  @Override
  protected void convert(ViewHolder holder, DtoElectronicVouchersTreatEntity.ResultBean.DetailDataBean item,
      int pos) {
    holder.setText(R.id.tvFeeType, item.getBillType())
        .setText(R.id.tvFeeNum, item.getTypeMoney() + "元");
  }
}
