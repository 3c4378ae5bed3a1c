/*
 * Adapts a list of mixed items to a RecyclerView through ItemFactory objects. Each added factory
 * gets its index in the factory list as its view type, plus a reference back to this adapter.
 * getItemViewType asks the factories, in the order they were added, for the first match.
 * onCreateViewHolder turns that type back into the same factory to build the row, and
 * onBindViewHolder hands the position and item to the holder. An item that no factory matches
 * throws instead of getting a row.
 */
package com.quarovia.ipsmap.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarovia.ipsmap.ui.item.ItemFactory;
import com.quarovia.ipsmap.ui.item.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are made by item factories: each item gets the view type of the first
 * factory that matches it.
 */
public class ItemCallback extends RecyclerView.Adapter<ItemViewHolder> {

    private List items;
    private final List<ItemFactory> factories = new ArrayList<>();

    public ItemCallback(List items) {
        // A null list becomes an empty one, and setItems does the same, so getItemCount and
        // getItemViewType always have a list to read.
        this.items = items == null ? new ArrayList() : items;
    }

    /**
     * Adds a factory; factories are asked in the order they were added.
     */
    public void setItemFactory(ItemFactory factory) {
        // The view type is the factory's index, which lets onCreateViewHolder find the factory
        // with factories.get(viewType); the two stay in step only because factories are appended
        // and never reordered here.
        factory.setViewType(factories.size());
        factory.setCallback(this);
        factories.add(factory);
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (ItemFactory factory : factories) {
            if (factory.matches(item)) {
                return factory.getViewType();
            }
        }
        // The message names the item, so a list holding a type with no registered factory fails
        // loudly at layout time.
        throw new IllegalStateException("no item factory for " + item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factories.get(viewType).createHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
