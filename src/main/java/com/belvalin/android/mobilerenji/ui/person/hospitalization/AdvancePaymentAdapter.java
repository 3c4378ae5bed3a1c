/*
 * Shows advance payment records in a RecyclerView list, one row per record, for the first tab of
 * the daily list screen.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoAdvancePayment;

import java.util.ArrayList;

public class AdvancePaymentAdapter extends RecyclerAdapter<VoAdvancePayment> {

    public AdvancePaymentAdapter(Context context) {
        super(context, R.layout.item_advance_payment,new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoAdvancePayment item, int position) {
        // Fills the row's payment method, amount and operation time views from the record's
        // getters in one chained call.
        holder.setText(R.id.vPayMethod, item.get支付代码名称())
                .setText(R.id.vFee,item.get缴款金额())
                .setText(R.id.vOperateTime,item.get操作时间());
    }
}
