/*
 * Base screen that shows a titled list of T rows with a back arrow. onCreate binds the views and
 * builds a RecyclerAdapter whose rows are filled through convert and bindItem. It wraps that
 * adapter in a HeaderFooterAdapter with any headers and footers the subclass supplies, then
 * attaches it. onStart calls loadData each time the screen becomes visible, and results come back
 * through setData or setDataWithTitle, which refill the shared items list and refresh the adapter.
 * Subscriptions registered with addSubscription live in rxManager and are cleared in onStop, so
 * loading is tied to the started state.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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
public abstract class BaseListActivity<T> extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Rows backing the adapter; created once in onCreate and afterwards only cleared and refilled,
     * never reassigned.
     */
    protected List<T> items;
    /**
     * Holds the loads started through addSubscription; emptied on every onStop.
     */
    protected CompositeSubscription rxManager;
    protected HeaderFooterAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        // Binding must come before the toolbar and title are touched, as those fields stay null
        // until here.
        ButterKnife.bind(this);
        // Blank toolbar title so that only tvTitle shows text.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        tvTitle.setText(getTitleText());
        // The list must exist before the adapter below is built from it.
        items = new ArrayList<>();
        rxManager = new CompositeSubscription();
        // Row filling is routed back to this class: the adapter calls convert, which by default
        // calls bindItem, so a subclass overriding neither leaves rows as inflated.
        RecyclerAdapter<T> recyclerAdapter = new RecyclerAdapter<T>(this, getItemLayoutId(), items) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                BaseListActivity.this.convert(holder, item, position);
            }
        };
        recyclerview.setLayoutManager(getLayoutManager());
        List<RecyclerView.ItemDecoration> itemDecorations = getItemDecorations();
        // Null or empty means no decorations; the default list holds one divider.
        if (itemDecorations != null && !itemDecorations.isEmpty()) {
            for (RecyclerView.ItemDecoration itemDecoration : itemDecorations) {
                recyclerview.addItemDecoration(itemDecoration);
            }
        }
        // Headers and footers are added before setAdapter, so the first layout already includes
        // them.
        adapter = new HeaderFooterAdapter<T>(recyclerAdapter);
        List<View> headerViews = getHeaderViews();
        if (headerViews != null && !headerViews.isEmpty()) {
            for (View header : headerViews) {
                adapter.addHeaderView(header);
            }
        }

        List<View> footerViews = getFooterViews();
        if (footerViews != null && !footerViews.isEmpty()) {
            for (View header : footerViews) {
                adapter.addFooterView(header);
            }
        }
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once, so returning to the screen reloads the list.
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
        // clear unsubscribes everything added so far but keeps the composite usable, so the
        // loadData of the next onStart can add new subscriptions.
        rxManager.clear();
    }

    public abstract void loadData();

    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<RecyclerView.ItemDecoration>();
        itemDecorations.add(new DividerItemDecoration(this, 1));
        return itemDecorations;
    }

    public void addSubscription(Subscription subscription) {
        rxManager.add(subscription);
    }

    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    public void setData(List<T> data) {
        // Cleared even when data is null or empty, so such input shows an empty list.
        items.clear();
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void setDataWithTitle(List<T> data, String groupTitle) {
        items.clear();
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // The title changes unless groupTitle is exactly empty; the rows are refreshed either way.
        if (!"".equals(groupTitle)) {
            tvTitle.setText(groupTitle);
        }
    }


    //添加header
    public List<View> getHeaderViews() {
        // Null by default, which onCreate treats as no headers.
        return null;
    }

    //添加footer
    public List<View> getFooterViews() {
        return null;
    }
}
