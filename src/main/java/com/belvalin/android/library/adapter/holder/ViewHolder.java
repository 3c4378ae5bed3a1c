/*
 * Holds one inflated list row and gives binding code typed access to its children. Each setter
 * goes through getView, which finds a child by id on first use and then serves it from a
 * per-holder cache. After changing that child, the setter returns this, so calls can be chained.
 * The stored context lets the color-resource setter resolve resources.
 */
package com.belvalin.android.library.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one list row. Child views are looked up once by id and cached; the setters return the
 * holder so that calls can be chained.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a child id to its view. An id that found nothing is stored as null and is searched for
     * again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * This is the same view as the inherited itemView, so getConvertView and getItemView return
     * one object.
     */
    private final View convertView;
    protected final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: parent only provides the layout params, and RecyclerView attaches
        // the row.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The caller's declared type decides the cast. A child of another class fails with
        // ClassCastException where the result is assigned, and an id missing from the row yields
        // null.
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getItemView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // setTextColor expects a resolved color, so the resource id is first turned into a color
        // with the holder's context. Passing a resource id to setTextColor would show a wrong
        // color.
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImage(int viewId, int resId) {
        // Same effect as setImageResource.
        return setImageResource(viewId, resId);
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hiding uses GONE, so the child takes no space; this setter never produces INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        View view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
