/*
 * Shows advance-payment records as a single flat list in which each month header string is
 * followed by that month's records. setGroups shows all groups in the map's iteration order, while
 * expandGroup narrows the list to one group taken from the last map given. View types follow the
 * runtime class of each item: a String is a header and anything else is a record row.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.recharge;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoRecharge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeListAdapter extends RecyclerView.Adapter {

    /**
     * Mixes String headers and VoRecharge rows; onBindViewHolder casts according to the holder
     * type, so only these two kinds may be stored.
     */
    private List items;

    /**
     * Kept so expandGroup can look up one month's records after setGroups.
     */
    private Map<String, List<VoRecharge>> groups;

    public RechargeListAdapter() {
        this.items = new ArrayList();
        this.groups = new HashMap<>();
    }

    /**
     * key must be one of the keys of the map given to setGroups; for M2 in {M1 → [r1, r3], M2 →
     * [r2]} the list becomes M2, r2.
     */
    public void expandGroup(String key) {
        List list = new ArrayList<>();
        list.add(key);
        list.addAll(groups.get(key));
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // The view type comes from getItemViewType: 1 for a header, 2 for a record row.
        if (viewType == 1) { // 第一级
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recharge_first_level, parent, false);
            viewHolder = new FirstLevelViewHolder(view);
        } else { // 第二级
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recharge_second_level, parent, false);
            viewHolder = new SecondLevelViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirstLevelViewHolder) {
            FirstLevelViewHolder h = (FirstLevelViewHolder) holder;
            h.bind((String) items.get(position));
        } else if (holder instanceof SecondLevelViewHolder) {
            SecondLevelViewHolder h = (SecondLevelViewHolder) holder;
            h.bind((VoRecharge) items.get(position));
        }
    }

    /**
     * The map is stored by reference, and the item order follows its iteration order; the fragment
     * passes a LinkedHashMap so months keep their arrival order.
     */
    public void setGroups(Map<String, List<VoRecharge>> data) {
        this.groups = data;
        List items = new ArrayList<>();
        // flatten data
        for (Map.Entry<String, List<VoRecharge>> entry : data.entrySet()) {
            items.add(entry.getKey());
            items.addAll(entry.getValue());
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a String is treated as a record row.
        return items.get(position) instanceof String ? 1 : 2; // 第一级Item viewType定义为1
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class FirstLevelViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;

        public FirstLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tvDate);
        }

        public void bind(String date) {
            dateText.setText(date);
        }
    }

    class SecondLevelViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;

        TextView typeText;

        TextView costText;

        public SecondLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
            typeText = itemView.findViewById(R.id.tvType);
            costText = itemView.findViewById(R.id.tvCost);
        }

        public void bind(VoRecharge recharge) {
            costText.setText(recharge.getCost());
            typeText.setText(recharge.getType());
            timeText.setText(recharge.getTime());
        }
    }
}
