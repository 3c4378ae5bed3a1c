// Stand-in for android.arch.paging's PagedList (android.arch.paging:runtime 1.0, not served): a list that loads further pages from its DataSource as its end is read.
package android.arch.paging;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the items loaded so far (no placeholders: the list grows as pages arrive). Reading near
 * the end through {@link #loadAround(int)} asks the data source for the next page; each arrival is
 * announced to the registered callbacks on the main thread. Once the source is invalidated the list
 * is detached and takes no more results.
 */
public class PagedList<T> extends AbstractList<T> {

    /** How a list loads: page size, how near the end reading starts the next load, first load size. */
    public static final class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        private Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                this.mPageSize = pageSize;
                return this;
            }

            /** Defaults to the page size. */
            public Builder setPrefetchDistance(int prefetchDistance) {
                this.mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            /** Defaults to three pages. */
            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                int prefetch = mPrefetchDistance < 0 ? mPageSize : mPrefetchDistance;
                int initial = mInitialLoadSizeHint < 0 ? mPageSize * 3 : mInitialLoadSizeHint;
                return new Config(mPageSize, prefetch, mEnablePlaceholders, initial);
            }
        }
    }

    /** Told about changes to the list's contents, on the main thread. */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    private final PositionalDataSource<T> mDataSource;
    private final Config mConfig;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<T> mItems = new ArrayList<>();
    private final ArrayList<WeakReference<Callback>> mCallbacks = new ArrayList<>();

    /** Position of mItems.get(0) in the whole data. */
    private int mStartPosition;
    private boolean mInitialLoading;
    private boolean mAppending;
    private boolean mEndReached;
    private int mLastLoad = -1;

    PagedList(PositionalDataSource<T> dataSource, Config config) {
        this.mDataSource = dataSource;
        this.mConfig = config;
    }

    /** Asks the source for the first block. */
    void loadInitial() {
        mInitialLoading = true;
        PositionalDataSource.LoadInitialParams params = new PositionalDataSource.LoadInitialParams(
                0, mConfig.initialLoadSizeHint, mConfig.pageSize, false);
        mDataSource.loadInitial(params, new PositionalDataSource.LoadInitialCallback<T>() {
            @Override
            public void onResult(List<T> data, int position, int totalCount) {
                onResult(data, position);
            }

            @Override
            public void onResult(final List<T> data, final int position) {
                onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mInitialLoading = false;
                        if (isDetached()) {
                            return;
                        }
                        mStartPosition = position;
                        appendPage(data);
                    }
                });
            }
        });
    }

    private void appendPage(List<T> data) {
        if (data == null || data.isEmpty()) {
            mEndReached = true;
            return;
        }
        int start = mItems.size();
        mItems.addAll(data);
        dispatchInserted(start, data.size());
        // The last read may already be near the new end: keep loading.
        if (mLastLoad >= 0) {
            scheduleAppend();
        }
    }

    private void scheduleAppend() {
        if (mInitialLoading || mAppending || mEndReached || isDetached()
                || mLastLoad + mConfig.prefetchDistance < mItems.size()) {
            return;
        }
        mAppending = true;
        // Posted, so a load never starts (or, if the source answers at once, ends) in the middle of
        // a RecyclerView layout pass that read the item.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isDetached()) {
                    mAppending = false;
                    return;
                }
                PositionalDataSource.LoadRangeParams params = new PositionalDataSource.LoadRangeParams(
                        mStartPosition + mItems.size(), mConfig.pageSize);
                mDataSource.loadRange(params, new PositionalDataSource.LoadRangeCallback<T>() {
                    @Override
                    public void onResult(final List<T> data) {
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                mAppending = false;
                                if (!isDetached()) {
                                    appendPage(data);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private void dispatchInserted(int position, int count) {
        Iterator<WeakReference<Callback>> it = new ArrayList<>(mCallbacks).iterator();
        while (it.hasNext()) {
            WeakReference<Callback> ref = it.next();
            Callback callback = ref.get();
            if (callback == null) {
                mCallbacks.remove(ref);
            } else {
                callback.onInserted(position, count);
            }
        }
    }

    /** Reading position index: when it is within the prefetch distance of the end, the next page is loaded. */
    public void loadAround(int index) {
        mLastLoad = index;
        scheduleAppend();
    }

    @Override
    public T get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public DataSource<?, T> getDataSource() {
        return mDataSource;
    }

    public Config getConfig() {
        return mConfig;
    }

    /** True once the data source is invalid: the list no longer changes. */
    public boolean isDetached() {
        return mDataSource.isInvalid();
    }

    /** An unchanging copy of the items loaded so far. */
    public List<T> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(mItems));
    }

    /**
     * Registers a callback, held weakly. When previousSnapshot (taken from this list) is given, the
     * items added since are reported to the callback first.
     */
    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this && previousSnapshot.size() < mItems.size()) {
            callback.onInserted(previousSnapshot.size(), mItems.size() - previousSnapshot.size());
        }
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback c = mCallbacks.get(i).get();
            if (c == null || c == callback) {
                mCallbacks.remove(i);
            }
        }
    }
}
