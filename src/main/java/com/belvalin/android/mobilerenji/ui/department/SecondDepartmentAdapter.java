/*
 * RecyclerView adapter showing second-level department names as single-choice text rows. Rows are
 * inflated with one TextView, and binding sets the name and marks the row selected when its
 * position equals selectedPosition. A click moves the selection, redraws only the old and new
 * rows, then reports the position to the registered listener. Every call to getItemCount also
 * writes an info log.
 */
package com.belvalin.android.mobilerenji.ui.department;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

public class SecondDepartmentAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private Context context;
    /**
     * Starts at 5, so the sixth row shows as selected before any click; with six or fewer items no
     * row is selected at first.
     */
    private int selectedPosition = 5;

    private LayoutInflater inflater;

    private OnItemClickListener listener;

    public SecondDepartmentAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SecondItemViewHolder instances.
        SecondItemViewHolder viewHolder = (SecondItemViewHolder) holder;
        bindItemView(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return inflateItemView(parent, i);
    }

    @NonNull
    public SecondItemViewHolder inflateItemView(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_depa_second__introduce_hospital, parent, false);
        return new SecondItemViewHolder(view);
    }

    public void bindItemView(@NonNull SecondItemViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position));
        holder.nameText.setSelected(selectedPosition == position);
        // Click handlers are attached only if a listener was set before the row was bound; a
        // listener set later reaches only rows bound afterwards.
        if (listener != null) {
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the two affected rows are redrawn: moving from 5 to 2 notifies row 5
                    // then row 2, and clicking the row already selected notifies that same row
                    // twice.
                    int previousPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                    // The listener runs after the selection moves, so inside the callback
                    // selectedPosition already equals the clicked position.
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An info line is logged on every call, which RecyclerView makes whenever it needs the
        // count.
        Logger.info("mDatas  count" + items.size());
        return items.size();
    }


    class SecondItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public SecondItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
