// Stand-in for android.arch.paging's PagedListAdapter (android.arch.paging:runtime 1.0, not served): a RecyclerView adapter over a PagedList that grows as it is read.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Shows the current PagedList. Reading an item (getItem) tells the list where the user is, so it
 * loads the next page in time; pages that arrive are inserted as new rows. A newly submitted list
 * replaces the old one through a DiffUtil diff computed with the given item callback.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mPagedList;

    private final PagedList.Callback mListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.mDiffCallback = diffCallback;
    }

    /** Shows pagedList (null for none) in place of the current list. */
    public void submitList(PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        final PagedList<T> previous = mPagedList;
        if (previous != null) {
            previous.removeWeakCallback(mListCallback);
        }
        if (pagedList == null) {
            int removed = previous.size();
            mPagedList = null;
            notifyItemRangeRemoved(0, removed);
            return;
        }
        if (previous == null) {
            mPagedList = pagedList;
            pagedList.addWeakCallback(null, mListCallback);
            notifyItemRangeInserted(0, pagedList.size());
            return;
        }
        final List<T> oldItems = previous.snapshot();
        final List<T> newItems = pagedList.snapshot();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return mDiffCallback.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return mDiffCallback.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return mDiffCallback.getChangePayload(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }
        });
        mPagedList = pagedList;
        pagedList.addWeakCallback(newItems, mListCallback);
        diff.dispatchUpdatesTo(this);
    }

    public PagedList<T> getCurrentList() {
        return mPagedList;
    }

    /** The item at position; reading it may start loading the next page. */
    protected T getItem(int position) {
        if (mPagedList == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPagedList == null ? 0 : mPagedList.size();
    }
}
