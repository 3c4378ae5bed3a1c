// Stand-in for android.arch.paging's LivePagedListBuilder (android.arch.paging:runtime 1.0, not served): LiveData of PagedLists, rebuilt when the data source is invalidated.
package android.arch.paging;

import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.os.Looper;

public final class LivePagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        this.mDataSourceFactory = dataSourceFactory;
        this.mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    /**
     * The first list is built when the LiveData gets its first active observer; every time the
     * current list's data source is invalidated, a new source and list are made and set as the
     * value (on the main thread).
     */
    public LiveData<PagedList<Value>> build() {
        final DataSource.Factory<Key, Value> factory = mDataSourceFactory;
        final PagedList.Config config = mConfig;
        return new LiveData<PagedList<Value>>() {
            private final Handler mainHandler = new Handler(Looper.getMainLooper());
            private boolean built;

            @Override
            protected void onActive() {
                if (!built) {
                    built = true;
                    compute();
                }
            }

            private void compute() {
                DataSource<Key, Value> source = factory.create();
                if (!(source instanceof PositionalDataSource)) {
                    throw new UnsupportedOperationException("Only PositionalDataSource is supported, got " + source);
                }
                source.addInvalidatedCallback(new DataSource.InvalidatedCallback() {
                    @Override
                    public void onInvalidated() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                compute();
                            }
                        });
                    }
                });
                @SuppressWarnings("unchecked")
                PagedList<Value> list = new PagedList<>((PositionalDataSource<Value>) source, config);
                list.loadInitial();
                setValue(list);
            }
        };
    }
}
