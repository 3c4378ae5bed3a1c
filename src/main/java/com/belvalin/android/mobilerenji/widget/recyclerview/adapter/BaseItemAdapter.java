/*
 * A RecyclerView adapter over one list of T that inflates the same layout for every row.
 * onCreateViewHolder makes the adapter itself each row's click listener. onBindViewHolder stores
 * the row's adapter position in the row view's tag and passes the item to the subclass's bindItem.
 * onClick reads that tag back and forwards it to the optional item listener, so clicks always
 * report the position of the last bind.
 */
package com.belvalin.android.mobilerenji.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView基础单一数据类型Adapter
 * <br/>
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements View
        .OnClickListener {

    private List<T> items;
    private int layoutId;
    private Context context;
    private BaseItemAdapter.OnItemClickListener itemClickListener;

    /**
     * Package-private, so only subclasses in this package can build it; the list is kept as given,
     * and getItemCount reads its current size.
     */
    BaseItemAdapter(Context context, List<T> items, @LayoutRes int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Set once per created row rather than per bind; the position is taken from the tag at
        // click time, so recycled rows report their new position.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // 保存当前位置
        holder.itemView.setTag(position);
        // 绑定数据
        bindItem(holder, items.get(position), position);
    }

    /**
     * Subclasses fill the row's child views here; position is the same value already stored in
     * itemView's tag.
     */
    protected abstract void bindItem(ItemViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // With no listener set, clicks are ignored.
            itemClickListener.onItemClick(this, v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(BaseItemAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 添加点击事件监听函数
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter parent, View view, int position);
    }

}
