/*
 * Shows department groups as a selectable list and reports taps as an Rx stream. Each
 * GroupViewHolder pushes its bound group into the shared clickSubject, and groupClicks exposes
 * that subject throttled. The listener calls deselectAll and selectGroup, which flip the selected
 * flag on the group objects and refresh the affected rows so bind redraws their colors. setGroups
 * replaces the list, auto-selects the first entry and feeds it into the same click stream, so
 * loading a list behaves like tapping its first group.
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
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeptGroupAdapter extends RecyclerView.Adapter {
    /**
     * Every view holder created here gets this same subject, so a tap on any row reaches the
     * subscribers of groupClicks.
     */
    io.reactivex.subjects.Subject<VoDeptGroup> clickSubject = PublishSubject.create();
    List<VoDeptGroup> groups = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGroupViewHolder((GroupViewHolder) holder, position);
    }

    @NonNull
    public GroupViewHolder createGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_dept_group, parent, false);

        GroupViewHolder holder = new GroupViewHolder(view, clickSubject);
        return holder;
    }

    public void bindGroupViewHolder(@NonNull GroupViewHolder holder, int position) {
        VoDeptGroup group = groups.get(position);
        holder.bind(group);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public Observable<VoDeptGroup> groupClicks() {
        // throttleFirst lets one event through and then drops the rest for 300 ms. For example,
        // taps at 0, 120 and 350 ms yield only the 0 and 350 ms taps.
        return clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public void selectGroup(VoDeptGroup group) {
        // indexOf matches by equals, so the group must be in the current list for its row to be
        // redrawn.
        int position = groups.indexOf(group);
        group.setSelected(true);
        notifyItemChanged(position);
    }

    public void deselectGroup(VoDeptGroup group) {
        int position = groups.indexOf(group);
        group.setSelected(false);
        notifyItemChanged(position);
    }

    public void deselectAll() {
        // Runs synchronously on the calling thread because no scheduler is set. Each selected
        // group is cleared and its row refreshed in turn.
        Observable.fromIterable(groups)
                .filter(new io.reactivex.functions.Predicate<VoDeptGroup>() {
                    @Override
                    public boolean test(VoDeptGroup voDeptGroup) throws Exception {
                        return voDeptGroup.isSelected();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<VoDeptGroup>() {
                    @Override
                    public void accept(VoDeptGroup voDeptGroup) throws Exception {
                        deselectGroup(voDeptGroup);
                    }
                });
    }

    public void setGroups(List<VoDeptGroup> groups) {
        // The new list must be in place before the emission below, because a subscriber calling
        // selectGroup looks the group up in this list. The adapter keeps the caller's list object
        // itself.
        this.groups = groups;
        // An empty list selects nothing and emits nothing.
        if (groups.size() > 0) {
            VoDeptGroup group = groups.get(0);
            group.setSelected(true);
            // This emission passes through the throttle too, so it is dropped if a tap got through
            // within the previous 300 ms.
            clickSubject.onNext(group);
        }
        AppRepositoryImpl.getInstance().replaceVoDeptGroups(groups);
        notifyDataSetChanged();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        VoDeptGroup group;

        public GroupViewHolder(@NonNull View itemView, final io.reactivex.subjects.Subject<VoDeptGroup> clickSubject) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvGroup);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSubject.onNext(group);
                }
            });
        }

        private void bind(VoDeptGroup group) {
            this.group = group;
            nameView.setText(group.getName());
            // Both branches set both colors, so a recycled row never keeps the highlight of a
            // group it showed before.
            if (group.isSelected()) {
                nameView.setTextColor(0xFF0E9DDF);
                nameView.setBackgroundColor(0xFFFFFFFF);
            } else {
                nameView.setTextColor(0xFF333333);
                nameView.setBackgroundColor(0xFFF7F7F7);
            }
        }
    }
}
