/*
 * Lists department types and publishes taps as a throttled Rx stream. Each TypeViewHolder pushes
 * its bound type into the shared clickSubject, typeClicks exposes that subject, and setTypes swaps
 * the whole list and redraws every row.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeptTypeAdapter extends RecyclerView.Adapter {
    /**
     * One subject is shared by all holders, so a tap on any row reaches the same subscribers.
     */
    io.reactivex.subjects.Subject<VoDeptType> clickSubject = PublishSubject.create();
    List<VoDeptType> types = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTypeViewHolder((TypeViewHolder) holder, position);
    }

    @NonNull
    public TypeViewHolder createTypeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_department_left_child, parent, false);

        TypeViewHolder holder = new TypeViewHolder(view, clickSubject);
        return holder;
    }

    public void bindTypeViewHolder(@NonNull TypeViewHolder holder, int position) {
        VoDeptType type = types.get(position);
        holder.bind(type);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Only the first tap in each 300 ms window passes. For example, taps at 0, 200 and 400 ms
     * yield only the 0 and 400 ms taps.
     */
    public Observable<VoDeptType> typeClicks() {
        return clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public void setTypes(List<VoDeptType> types) {
        // Keeps the caller's list object and refreshes every row, since no diff is computed.
        this.types = types;
        notifyDataSetChanged();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        VoDeptType type;

        public TypeViewHolder(@NonNull View itemView, final io.reactivex.subjects.Subject<VoDeptType> clickSubject) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_child);
            // The text color is set once here because bind changes only the text.
            nameView.setTextColor(0xFF333333);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emits the type from the most recent bind; it is null until the holder is
                    // first bound.
                    clickSubject.onNext(type);
                }
            });
        }

        private void bind(VoDeptType type) {
            this.type = type;
            nameView.setText(type.getTypeName());
        }
    }
}
