/*
 * List fragment with pull-to-refresh and paging by scrolling to the end. onCreateView builds the
 * adapter with an optional footer text, sets this fragment as the SwipeRefreshLayout listener and
 * installs a scroll listener. It then shows the spinner and calls loadData once per view creation;
 * unlike the other list bases, nothing loads in onStart. A subclass answers with setData for a
 * first page or refresh and appendData for each further page, while hasMore decides both the
 * footer text and whether reaching the end asks for more. The loadingMore flag, set by loadMore
 * and cleared by appendData and onRefresh, keeps a second page request from starting while one is
 * pending.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 带刷新和加载更多得列表界面
 */
public abstract class BaseRefreshAndLoadMoreListFragment<T> extends SwipeBackFragment implements PullRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Created anew in onCreateView, so each rebuilt view starts empty and reloads.
     */
    private List<T> items;
    private HeaderFooterAdapter<T> adapter;
    /**
     * True from loadMore until appendData or onRefresh; while set, scrolling to the end asks for
     * nothing.
     */
    private boolean loadingMore = false;
    /**
     * Null when load-more was off as the view was built; setData and appendData check for that.
     */
    private TextView loadMoreText;
    /**
     * Read once in onCreateView to decide on the footer, and on every idle scroll to decide on
     * paging.
     */
    private boolean loadMoreEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 获取Item 布局 Id
     */
    public abstract int getItemLayoutId();

    /**
     * 获取Item数据
     */
    protected abstract void loadData();

    public abstract String isTransparentBackground();

    /**
     * 绑定数据
     */
    protected void convert(ViewHolder holder, T entity, int position) {
        bindItem(holder, entity, position);
    }

    /**
     * Fills a row; subclasses override this or convert.
     */
    protected void bindItem(ViewHolder holder, T entity, int position) {
    }

    /**
     * 判断是否还有更多需要加载，如果没有更多可以加载，返回false
     */
    protected abstract boolean hasMore();

    @NonNull
    public boolean isRefreshEnabled() {
        // True by default; false disables the pull gesture and skips the first spinner in
        // onCreateView, though loadData still runs.
        return true;
    }

    @NonNull
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Turns paging by scrolling on or off; the load-more footer stays as onCreateView made it.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * 设置数据。
     */

    public void setData(List<T> data) {
        // The spinner stops for any reply, even an empty one.
        srlRefresh.setRefreshing(false);
        // Null or empty data returns before clearing, so the rows already shown stay and the
        // footer text is left unchanged.
        if (data == null || data.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // Footer text exists only if load-more was enabled when the view was built.
        if (loadMoreText == null) {
            return;
        }
        // For example, a first page with hasMore true shows the loading text, while a list that is
        // already complete shows load_completed.
        if (hasMore()) {
            loadMoreText.setText(R.string.loading);
        } else {
            loadMoreText.setText(R.string.load_completed);
        }
    }

    public boolean isRefreshing() {
        return srlRefresh.isRefreshing();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return srlRefresh;
    }

    public void appendData(List<T> data) {
        // Cleared first, so even an empty page lets the next scroll ask again.
        loadingMore = false;
        if (data == null || data.size() == 0) {
            return;
        }
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // Footer text is only switched to completed here; it returns to loading only through
        // setData.
        if (!hasMore() && loadMoreText != null) {
            loadMoreText.setText(R.string.load_completed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_refresh_and_load_more_list, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, this.isTransparentBackground());
        // A fresh list per view creation; the adapter below is built over it.
        items = new ArrayList<>();
        RecyclerAdapter<T> recyclerAdapter = new RecyclerAdapter<T>(getContext(), getItemLayoutId(), items) {

            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                BaseRefreshAndLoadMoreListFragment.this.convert(holder, item, position);
            }
        };
        recyclerview.setLayoutManager(initSwipeLayout());
        recyclerview.addItemDecoration(getItemDecoration());
        adapter = new HeaderFooterAdapter<T>(recyclerAdapter);
        // Checked once here; with load-more off, no footer exists and loadMoreText stays null.
        if (isLoadMoreEnabled()) {
            View loadMoreFooterView = inflater.inflate(R.layout.layout_base_refresh_and_load_more_list_footer, recyclerview, false);
            loadMoreText = (TextView) loadMoreFooterView.findViewById(R.id.tv_load);
            adapter.addFooterView(loadMoreFooterView);
        }
        recyclerview.setAdapter(adapter);
        srlRefresh.setColorSchemeColors(Color.rgb(0x01, 0x7b, 0xc8));
        srlRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        // Pull distance is in pixels.
        srlRefresh.setDistanceToTriggerSync(300);
        // This fragment, as PullRefreshListener, receives onRefresh when the user pulls down.
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setEnabled(isRefreshEnabled());

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops, so one fling yields at most one request.
                if (isLoadMoreEnabled() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // No page is requested while one is pending or while a refresh is showing.
                    if (!loadingMore && !srlRefresh.isRefreshing()) {
                        if (hasMore()) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // Other layout managers never trigger paging; subclasses of
                            // LinearLayoutManager, such as grids, do.
                            if (layoutManager instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                int itemCount = linearLayoutManager.getItemCount();
                                logMessage(lastItemPosition + ":" + itemCount + ":" + newState);
                                // Fires when the last adapter position is visible: with an item
                                // count of 21, position 20 must be on screen.
                                if (lastItemPosition + 1 == itemCount) {
                                    loadMore();
                                }
                            }
                        }
                    }
                }
            }
        });
        if (isRefreshEnabled()) {
            // The spinner is shown before the first load, so setData has something to stop.
            srlRefresh.setRefreshing(true);
        }
        // Loads once per view creation, not on each start.
        loadData();
        return attachContent(view);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @NonNull
    public RecyclerView.LayoutManager initSwipeLayout() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), 1);
    }

    @Override
    public void onRefresh() {
        Logger.debug("onRefresh");
        // Only resets the paging flag and logs; in this class the pull itself starts no load.
        loadingMore = false;
    }

    public void loadMore() {
        Logger.debug("onLoadMore");
        // Blocks further end-of-list requests until appendData or onRefresh clears the flag; this
        // version fetches nothing itself.
        loadingMore = true;
    }

    public RecyclerView getRecyclerView() {
        return recyclerview;
    }
}
