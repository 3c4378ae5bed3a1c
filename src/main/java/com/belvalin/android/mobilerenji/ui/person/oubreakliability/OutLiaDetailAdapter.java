/*
 * Shows a list of items in a RecyclerView, inflating one detail row per item and handing that item
 * to a view holder that fills its queue-number text. getItemCount and onBindDetailViewHolder both
 * read the same items list, so every position passed to bind lies within its size.
 */
package com.belvalin.android.mobilerenji.ui.person.oubreakliability;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type the holder's bind receives. The class extends the untyped
 * RecyclerView.Adapter, so the framework callbacks take the base ViewHolder and forward it to the
 * typed methods below.
 */
public class OutLiaDetailAdapter<T> extends RecyclerView.Adapter {

    private List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DetailViewHolder instances.
        onBindDetailViewHolder((DetailViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDetailViewHolder(parent, viewType);
    }

    @NonNull
    public DetailViewHolder onCreateDetailViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row root's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_liability_detail, parent, false);
        return new DetailViewHolder(itemView);
    }

    public void onBindDetailViewHolder(@NonNull DetailViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is items.size().
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView queueNumView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every later bind as rows are recycled.
            queueNumView = (TextView) itemView.findViewById(R.id.tv_queueNum);
            queueNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        public void bind(T vo) {
            // The item is not bound yet; only placeholder text is shown
            queueNumView.setText("vo.");
        }

    }

}
