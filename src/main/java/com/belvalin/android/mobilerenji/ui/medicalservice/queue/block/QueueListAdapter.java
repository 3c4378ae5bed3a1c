/*
 * Adapts a list of patient queue entries to item_patient_queue rows, using the library
 * RecyclerAdapter. It starts with an empty list. convert fills each row's text fields from one
 * entry and toggles the extra line. setSingleQueue swaps the data for a list holding one entry.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoPatientQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列列表条目展示Adapter
 */

public class QueueListAdapter extends RecyclerAdapter<VoPatientQueue>{

    public QueueListAdapter(Context context) {
        super(context, R.layout.item_patient_queue, new ArrayList<VoPatientQueue>());
    }

    @Override
    protected void convert(ViewHolder holder, VoPatientQueue data, int position) {
        // The queue name, extra text, own number, current number and count ahead are each copied
        // into their own TextView through the holder's chained setters.
        holder.setText(R.id.tvQueueName, data.get队列名称())
                .setText(R.id.tvExtra, data.getExtra())
                .setText(R.id.tvMyNumber, data.get我的序号())
                .setText(R.id.tvCurrentNumber, data.get当前序号())
                .setText(R.id.tvFrontNumber, data.get前方人数());
        // TextUtils.isEmpty treats both null and "" as empty, so the extra line collapses with
        // GONE in either case.
        if (TextUtils.isEmpty(data.getExtra())) {
            holder.getView(R.id.tvExtra).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvExtra).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the item in a new one-element list and passes it to setData in place of whatever list
     * the adapter held.
     */
    public void setSingleQueue(VoPatientQueue item) {
        List<VoPatientQueue> list = new ArrayList<>();
        list.add(item);
        setData(list);
    }
}
