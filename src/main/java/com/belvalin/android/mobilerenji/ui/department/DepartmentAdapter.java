/*
 * RecyclerView adapter showing department names as single-choice text rows. onCreateViewHolder
 * inflates a row with one TextView, and onBindViewHolder sets its text and marks it selected when
 * its position equals selectedPosition. A click reports the position to the registered listener,
 * moves the selection there and rebinds every row, so the highlight follows the last click.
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

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private Context context;
    /**
     * Starts at 5, so the sixth row shows as selected before any click; with six or fewer items no
     * row is selected at first.
     */
    private int selectedPosition = 5;

    private LayoutInflater inflater;

    private OnItemClickListener listener;

    public DepartmentAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        bindItemView(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    @NonNull
    public ItemViewHolder inflateItemView(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_depa_introduce_hospital, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemView(@NonNull ItemViewHolder holder, final int position) {
        holder.nameText.setSelected(selectedPosition == position);
        holder.nameText.setText(items.get(position));
        // Click handlers are attached only if a listener was set before the row was bound; a
        // listener set later reaches only rows bound afterwards.
        if (listener != null) {
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the selection moves, so during the callback
                    // selectedPosition still holds the old row; position is the value captured at
                    // bind time, and notifyDataSetChanged then rebinds all rows to move the
                    // highlight.
                    listener.onItemClick(v, position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ItemViewHolder(@NonNull View itemView) {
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
