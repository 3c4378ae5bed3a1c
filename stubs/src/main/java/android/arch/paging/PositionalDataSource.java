// Stand-in for android.arch.paging's PositionalDataSource (android.arch.paging:common 1.0, not served): loads items by position, a first block then further ranges.
package android.arch.paging;

import java.util.List;

/**
 * Items are addressed by their position in the whole list. The list asks once for a first block
 * (loadInitial) and then, as the user nears its end, for the range that follows (loadRange). The
 * callbacks may be called on any thread, now or later; an empty range means the end of the data.
 */
public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /** The first block, starting at position, out of totalCount items in all. */
        public abstract void onResult(List<T> data, int position, int totalCount);

        /** The first block, starting at position, the total being unknown. */
        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        /** The requested range; fewer items (none at the end) are allowed. */
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);
}
