package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base row holder. It finds its views and wires listeners once at creation, then is rebound to
 * each item through bind.
 */
public abstract class ItemViewHolder<BEAN, ITEM_FACTORY extends ItemFactory>
        extends RecyclerView.ViewHolder {

    protected BEAN item;
    protected ITEM_FACTORY factory;

    protected ItemViewHolder(View itemView, ITEM_FACTORY factory0) {
        super(itemView);

        if (factory0 == null) {
            throw new IllegalArgumentException("param itemFactory is null");
        }
        this.factory = factory0;
        // bindViews and onContextReady run before the subclass constructor body and field
        // initializers, so they should touch only views and outer-factory state.
        bindViews(itemView);
        onContextReady(itemView.getContext());

        //set the click listener
        if (factory0.clickListener != null) {
            itemView.setOnClickListener(ItemClickAdapter.create(this, factory0));
        }

        //set the long click listener
        if (factory0.longClickListener != null) {
            itemView.setOnLongClickListener(ItemLongClickAdapter.create(this, factory0));
        }
    }

    protected abstract void bindViews(View itemView);

    /**
     * Called after the Holder is first created.
     * You get a Context you can use everywhere.
     *
     * @param context A context you can use.
     */
    protected abstract void onContextReady(Context context);

    public void bind(int position, BEAN item) {
        // The item is stored before onBind, so getItem() already returns the new item inside
        // onBind and in later click handlers.
        this.item = item;
        onBind(position, item);
    }

    protected abstract void onBind(int position, BEAN item);


    public ITEM_FACTORY getFactory() {
        return factory;
    }

    public BEAN getItem() {
        return item;
    }

}
