/*
 * Fragment counterpart of the list screen: it builds the same chain of RecyclerAdapter,
 * HeaderFooterAdapter, decorations and layout manager, but inside onCreateView, and returns what
 * attachContent makes of the inflated layout. items and rxManager are created in onCreate, before
 * any view exists, so they outlast a rebuilt view and keep the rows already loaded. loadData runs
 * on each onStart, and the subscriptions it adds through addSubscription are cleared in onStop.
 * Subclasses fill rows by overriding convert or bindItem and deliver results through setData.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public abstract class BaseListFragment<T> extends SwipeBackFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    protected List<T> items;
    protected CompositeSubscription rxManager;
    protected HeaderFooterAdapter<T> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so a recreated view reuses the same rows.
        items = new ArrayList<T>();
        rxManager = new CompositeSubscription();
        // Runs once per fragment instance, before any view exists; the default does nothing.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, getTitleText());
        // Rows are filled by routing the adapter's convert back to this fragment's convert and
        // from there to bindItem.
        RecyclerAdapter<T> recyclerAdapter = new RecyclerAdapter<T>(getContext(), getItemLayoutId(), items) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                BaseListFragment.this.convert(holder, item, position);
            }
        };
        recyclerview.setLayoutManager(initSwipeLayout());
        List<RecyclerView.ItemDecoration> itemDecorations = getItemDecorations();
        if (itemDecorations != null && !itemDecorations.isEmpty()) {
            for (RecyclerView.ItemDecoration itemDecoration : itemDecorations) {
                recyclerview.addItemDecoration(itemDecoration);
            }
        }
        adapter = new HeaderFooterAdapter<T>(recyclerAdapter);
        // Header and footer builders are handed the inflater and the RecyclerView to inflate
        // against; null or empty adds none.
        List<View> headerViews = getHeaderViews(inflater, recyclerview);
        if (headerViews != null && !headerViews.isEmpty()) {
            for (View header : headerViews) {
                adapter.addHeaderView(header);
            }
        }

        List<View> footerViews = getFooterViews(inflater, recyclerview);
        if (footerViews != null && !footerViews.isEmpty()) {
            for (View header : footerViews) {
                adapter.addFooterView(header);
            }
        }

        recyclerview.setAdapter(adapter);
        // The inflated layout goes through attachContent, and its result, not view itself, becomes
        // the fragment's view.
        return attachContent(view);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so the list reloads each time the fragment becomes visible again.
        loadData();
    }

    public abstract String getTitleText();

    public abstract int getItemLayoutId();

    public void convert(ViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    /**
     * Fills a row; subclasses override this or convert.
     */
    public void bindItem(ViewHolder holder, T item, int position) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops all loads started while visible; the composite stays usable for the next start.
        rxManager.clear();
    }

    public abstract void loadData();

    @NonNull
    public RecyclerView.LayoutManager initSwipeLayout() {
        // Vertical and not reversed; overriding swaps in another manager before the adapter is
        // attached.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public void initData() {

    }

    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<RecyclerView.ItemDecoration>();
        itemDecorations.add(new DividerItemDecoration(getContext(), 1));
        return itemDecorations;
    }

    /**
     * This list has no pull-to-refresh, so there is nothing to turn on or off.
     */
    public void setRefreshEnabled(boolean enabled) {
    }

    public void addSubscription(Subscription subscription) {
        rxManager.add(subscription);
    }

    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    public List<T> getItems2() {
        // Returns the live list, not a copy; changing it bypasses the adapter until
        // notifyDataSetChanged is called.
        return items;
    }


    public void setData(List<T> data) {
        // Cleared first, so null or empty data empties the list.
        items.clear();
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }


    //添加header
    public List<View> getHeaderViews(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    //添加footer
    public List<View> getFooterViews(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
