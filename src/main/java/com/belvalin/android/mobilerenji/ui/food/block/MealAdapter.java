/*
 * Shows meal groups and their meals in one flat list, with a header row for each group followed by
 * its meal rows, and tracks how many of each meal is chosen. Plus and minus taps don't change
 * counts here. They emit the bound meal on shared subjects that callers read through observeAdd
 * and observeRemove, and the caller then applies the change with increment, decrement,
 * resetQuantity or resetGroupMeals. Counts live on the VoMeal objects themselves, so selectedMeals
 * reads them back from the same list.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMeal;
import com.belvalin.android.mobilerenji.data.entity.VoMealGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MealAdapter extends RecyclerView.Adapter {

    /**
     * Groups and meals are mixed, with each VoMealGroup followed by its meals; for example, groups
     * A{a1,a2} and B{b1} give [A, a1, a2, B, b1].
     */
    private List<Object> items = new ArrayList<>();

    /**
     * One subject serves all meal rows, so the 300 ms throttle in observeAdd counts taps on
     * different meals together.
     */
    private Subject<VoMeal> addSubject = io.reactivex.subjects.PublishSubject.create();
    private Subject<VoMeal> removeSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Fixed for the adapter's lifetime; when false, meal rows show only name, price and image.
     */
    private boolean editable;

    public MealAdapter(boolean editable) {
        this.editable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for VoMealGroup entries, and every other entry
        // gets type 1 and a meal row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_group, parent, false);
            return new MealGroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_child, parent, false);
            return new MealViewHolder(view, addSubject, removeSubject);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast follows the holder type, which matches the entry at this position as long as
        // items has not changed without a notify.
        if (holder instanceof MealGroupViewHolder) {
            ((MealGroupViewHolder) holder).bind(((VoMealGroup) items.get(position)));
        } else {
            ((MealViewHolder) holder).bind(((VoMeal) items.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // For [A, a1, a2, B, b1], positions 0 and 3 give type 0 and the rest give 1.
        if (!(items.get(position) instanceof VoMealGroup)) {
            type = 1;
        }
        return type;
    }

    public void setGroups(List<VoMealGroup> groups) {
        // A new list is built and swapped in whole, then every row is refreshed; each group's
        // meals keep the order getMeals returns.
        List<Object> items = new ArrayList<>();
        for (VoMealGroup group : groups) {
            items.add(group);
            items.addAll(group.getMeals());
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void increment(VoMeal meal) {
        // indexOf uses VoMeal.equals, so the row refreshed is the first entry equal to meal.
        int index = this.items.indexOf(meal);
        // No bounds are checked here, so the caller decides whether a change is allowed; bind
        // hides the minus button only when the count is exactly 0.
        meal.setCurrentQuantity(meal.getCurrentQuantity() + 1);
        notifyItemChanged(index);
    }

    public void decrement(VoMeal meal) {
        int index = this.items.indexOf(meal);
        meal.setCurrentQuantity(meal.getCurrentQuantity() - 1);
        notifyItemChanged(index);
    }

    public void resetQuantity(VoMeal meal) {
        int index = this.items.indexOf(meal);
        meal.setCurrentQuantity(0);
        notifyItemChanged(index);
    }

    public int indexOfGroup(VoMealGroup group) {
        return items.indexOf(group);
    }

    /**
     * Zeroes every meal in the same group, matched by group name, whose count is above 0,
     * including meal itself, and refreshes one row each. fromIterable with no scheduler runs
     * synchronously, so the counts are reset by the time this returns.
     */
    public void resetGroupMeals(VoMeal meal) {
        Observable.fromIterable(items)
                .filter((Predicate<Object>) (item) -> {
                    if (!(item instanceof VoMeal)) {
                        return false;
                    }
                    VoMeal child = ((VoMeal) item);
                    return child.getGroupName().equals(meal.getGroupName()) && child.getCurrentQuantity() > 0;
                })
                .subscribe((io.reactivex.functions.Consumer<Object>) (item) -> {
                    resetQuantity(((VoMeal) item));
                });
    }

    /**
     * Returns meals with a count above 0 in list order, which is group order and then meal order;
     * the list is empty when nothing is chosen.
     */
    public List<VoMeal> selectedMeals() {
        List<VoMeal> meals = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof VoMeal)) {
                continue;
            }
            VoMeal child = ((VoMeal) item);
            if (child.getCurrentQuantity() > 0) {
                meals.add(child);
            }
        }
        return meals;
    }

    /**
     * Returns the group entries flagged single choice, in list order, or an empty list when none
     * are.
     */
    public List<VoMealGroup> singleChoiceGroups() {
        List<VoMealGroup> groups = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof VoMealGroup)) {
                continue;
            }
            VoMealGroup group = ((VoMealGroup) item);
            if (group.isSingleChoice()) {
                groups.add(group);
            }
        }
        return groups;
    }

    public Observable<VoMeal> observeAdd() {
        // throttleFirst passes the first tap and drops the rest for 300 ms; for example, taps at
        // 0, 100 and 350 ms pass at 0 and 350.
        return addSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public Observable<VoMeal> observeRemove() {
        return removeSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    class MealViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bind and read by the click listeners at tap time, so a recycled holder emits the
         * meal it currently shows; it is null before the first bind.
         */
        VoMeal meal;
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView quantityView;

        ImageView minusButton;
        ImageView plusButton;

        private MealViewHolder(@NonNull View itemView, Subject<VoMeal> addSubject, Subject<VoMeal> removeSubject) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            priceView = itemView.findViewById(R.id.tvPrice);
            imageView = itemView.findViewById(R.id.image);
            quantityView = itemView.findViewById(R.id.tvCurrentQuantity);
            minusButton = itemView.findViewById(R.id.btnMinus);
            plusButton = itemView.findViewById(R.id.btnPlus);
            minusButton.setOnClickListener((v) -> {
                removeSubject.onNext(meal);
            });
            plusButton.setOnClickListener((v) -> {
                addSubject.onNext(meal);
            });
        }

        private void bind(VoMeal meal) {
            this.meal = meal;
            nameView.setText(meal.getName());
            priceView.setText(meal.getPrice());
            // The minus button and the count appear only once the count is above 0, so a meal at 0
            // offers only plus.
            if (editable) {
                int quantity = meal.getCurrentQuantity();
                if (quantity == 0) {
                    minusButton.setVisibility(View.GONE);
                    quantityView.setVisibility(View.GONE);
                } else {
                    minusButton.setVisibility(View.VISIBLE);
                    quantityView.setVisibility(View.VISIBLE);
                    quantityView.setText(quantity + "");
                }
            } else {
                quantityView.setVisibility(View.GONE);
                minusButton.setVisibility(View.GONE);
                plusButton.setVisibility(View.GONE);
            }
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(meal.getPicUrl())
                    .placeholder(R.mipmap.ic_meal_placeholder))
                    .into(imageView);
        }
    }

    /**
     * Header row that shows the group name and shows the tip view only for single-choice groups.
     */
    class MealGroupViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView tipView;

        private MealGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            tipView = itemView.findViewById(R.id.tvTip);
        }

        private void bind(VoMealGroup group) {
            nameView.setText(group.getName());
            if (group.isSingleChoice()) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }

}
