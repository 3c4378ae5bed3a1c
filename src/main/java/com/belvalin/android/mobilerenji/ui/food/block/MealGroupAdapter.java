/*
 * Shows meal groups as selectable rows and reports taps on a throttled stream instead of changing
 * the selection itself. The selected flag lives on each VoMealGroup: select, deselect and
 * clearSelection set it and refresh the affected rows, and bind chooses the row colors from it.
 * Nothing here limits selection to one group, so a caller that wants a single selection calls
 * clearSelection before select.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MealGroupAdapter extends RecyclerView.Adapter {

    /**
     * setGroups stores the caller's list itself, so later edits to that list show on screen only
     * after a notify.
     */
    private List<VoMealGroup> groups = new ArrayList<>();

    /**
     * One subject is shared by all rows, so observeSelection passes only the first tap on any row
     * in each 300 ms window.
     */
    private Subject<VoMealGroup> selectSubject = io.reactivex.subjects.PublishSubject.create();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder(((GroupViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @NonNull
    public GroupViewHolder createGroupHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_left_group, parent, false);
        return new GroupViewHolder(view, selectSubject);
    }

    public void bindGroupHolder(@NonNull GroupViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    public void select(VoMealGroup group) {
        // The row found by indexOf is refreshed so that bind repaints it with the new flag.
        int index = groups.indexOf(group);
        group.setSelected(true);
        notifyItemChanged(index);
    }

    public void deselect(VoMealGroup group) {
        int index = groups.indexOf(group);
        group.setSelected(false);
        notifyItemChanged(index);
    }

    public void clearSelection() {
        // Runs synchronously and sends each selected group through deselect, so every previously
        // selected row is cleared and refreshed.
        Observable.fromIterable(groups)
                .filter((Predicate<VoMealGroup>) (group) -> group.isSelected())
                .subscribe((io.reactivex.functions.Consumer<VoMealGroup>) this::deselect);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setGroups(List<VoMealGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public Observable<VoMealGroup> observeSelection() {
        return selectSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        /**
         * Read by the click listener at tap time, so the emitted group is the one this holder was
         * last bound to.
         */
        VoMealGroup group;

        public GroupViewHolder(@NonNull View itemView, Subject<VoMealGroup> subject) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener((v) -> {
                subject.onNext(group);
            });
        }

        void bind(VoMealGroup group) {
            this.group = group;
            nameView.setText(group.getName());
            // Selected and unselected rows differ in both text color and background; both colors
            // are set in each branch, so a recycled holder never keeps the previous row's colors.
            if (group.isSelected()) {
                nameView.setTextColor(0xff0981c8);
                itemView.setBackgroundColor(0xffffffff);
            } else {
                nameView.setTextColor(0xff0d0d0d);
                itemView.setBackgroundColor(0xffe9edf3);
            }
        }
    }
}
