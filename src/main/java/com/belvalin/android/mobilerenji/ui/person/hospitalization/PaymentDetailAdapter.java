/*
 * Lists itemized fees on the third tab of the daily list screen, showing code, name, unit, unit
 * price and quantity in each row.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationPaymentDetail;

import java.util.ArrayList;

public class PaymentDetailAdapter extends RecyclerAdapter<VoHospitalizationPaymentDetail> {

    public PaymentDetailAdapter(Context context) {
        super(context, R.layout.item_hospitalization_payment_detail,new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoHospitalizationPaymentDetail item, int position) {
        // Price and quantity get their prefixes by string concatenation, so a price of 12.5 shows
        // as ￥12.5 and a quantity of 3 as x3; a null value would show as the text null after the
        // prefix.
        holder.setText(R.id.vCode, item.get项目代码())
                .setText(R.id.vName, item.get项目名称())
                .setText(R.id.vUnit, item.get单位())
                .setText(R.id.tvFee, "￥"+item.get单价())
                .setText(R.id.tvNumber,"x"+item.get数量());
    }
}
