package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.content.Context;
import android.widget.CheckBox;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.BillByAttendID;

import java.util.HashMap;
import java.util.List;

/**
 * Unpaid entries, one row per attend id, each with a check box. A row's check state is written to
 * checkedMap under the row's position in the RecyclerView's adapter, so behind a header wrapper the
 * first row is key 1.
 */
public class BillListAdapter extends RecyclerAdapter<BillByAttendID> {

    private final HashMap<Integer, Boolean> checkedMap;
    private DataChangedListener dataChangedListener;

    public BillListAdapter(Context context, List<BillByAttendID> bills, HashMap<Integer, Boolean> checkedMap) {
        super(context, R.layout.item_bill_by_attend, bills);
        this.checkedMap = checkedMap;
    }

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @Override
    protected void convert(ViewHolder holder, BillByAttendID bill, int position) {
        holder.setText(R.id.tv_department, bill.getDepartment())
                .setText(R.id.tv_doctor, bill.getDoctor())
                .setText(R.id.tv_total, "￥" + bill.getTotal());
        CheckBox checkBox = holder.getView(R.id.cb_select);
        Boolean checked = checkedMap.get(holder.getAdapterPosition());
        checkBox.setChecked(checked != null && checked);
        // The box only mirrors the map; a tap anywhere on the row flips the entry.
        checkBox.setClickable(false);
        holder.itemView.setOnClickListener(v -> {
            int key = holder.getAdapterPosition();
            Boolean old = checkedMap.get(key);
            checkedMap.put(key, old == null || !old);
            if (dataChangedListener != null) {
                dataChangedListener.onDataChanged();
            } else {
                notifyDataSetChanged();
            }
        });
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
