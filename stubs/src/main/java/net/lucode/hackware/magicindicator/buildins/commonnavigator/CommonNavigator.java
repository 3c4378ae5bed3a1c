// Stand-in for MagicIndicator's CommonNavigator (com.github.hackware1993:MagicIndicator, not served): a row of titles from an adapter that follows the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Lays the adapter's titles out in a row: stretched evenly over the width in adjust mode,
 * otherwise at their own widths in a horizontal scroller that brings the selected one into view.
 * Exactly one title is selected at a time (the first one to begin with); whenever the titles are
 * built again the selected one is told so again, so its owner can show its data.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;

    private int mTotalCount;
    private int mCurrentIndex;
    private float mLastScrollPosition;

    /**
     * This observer rebuilds the titles only while the navigator is attached, because
     * notifyDataSetChanged checks mAttached. The library's navigator rebuilds on any change of its
     * adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Titles share the width evenly instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /**
     * When skimming over, a jump across several pages only tells the two end titles that they
     * are left and entered; otherwise every title passed over is told too.
     */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    /** The title at index, or null when there is none. */
    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    private void init() {
        removeAllViews();
        mIndicator = null;
        Context context = getContext();
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout layers = new FrameLayout(context);
        if (mAdjustMode) {
            mScrollView = null;
            addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layers.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(layers, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layers.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        mTotalCount = mAdapter != null ? mAdapter.getCount() : 0;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                // In adjust mode this stub gives every title a weight of 1. The library's
                // navigator asks the adapter's getTitleWeight for each title instead.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            } else {
                // This stub throws when a title is not a View. The library's navigator skips such
                // a title instead.
                throw new IllegalStateException("The title at " + i + " is not a View");
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                layers.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        if (mTotalCount > 0) {
            mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, mTotalCount - 1));
            mLastScrollPosition = mCurrentIndex;
            for (int i = 0; i < mTotalCount; i++) {
                if (i != mCurrentIndex) {
                    getPagerTitleView(i).onDeselected(i, mTotalCount);
                }
            }
            getPagerTitleView(mCurrentIndex).onSelected(mCurrentIndex, mTotalCount);
            if (mIndicator != null) {
                mIndicator.onPageSelected(mCurrentIndex);
            }
            scrollToCurrent(false);
        }
    }

    private void scrollToCurrent(final boolean smooth) {
        if (mScrollView == null) {
            return;
        }
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                View title = mTitleContainer.getChildAt(mCurrentIndex);
                if (title == null) {
                    return;
                }
                int x = title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2;
                if (smooth) {
                    mScrollView.smoothScrollTo(Math.max(0, x), 0);
                } else {
                    mScrollView.scrollTo(Math.max(0, x), 0);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mTitleContainer == null || mTotalCount == 0) {
            return;
        }
        // Here only the titles and the indicator follow the drag, and the scroller moves only when
        // a page is selected. The library by default also scrolls the titles along with the drag.
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= mLastScrollPosition;
        if (!mSkimOver && Math.abs(scrollPosition - mLastScrollPosition) > 1f) {
            // A jump over several titles: the ones in between were passed through completely.
            int from = (int) Math.min(scrollPosition, mLastScrollPosition);
            int to = (int) Math.ceil(Math.max(scrollPosition, mLastScrollPosition));
            for (int i = from + 1; i < to; i++) {
                if (i != position && i != position + 1 && i < mTotalCount) {
                    getPagerTitleView(i).onLeave(i, mTotalCount, 1f, leftToRight);
                }
            }
        }
        mLastScrollPosition = scrollPosition;
        if (positionOffset == 0f) {
            return;
        }
        IPagerTitleView current = getPagerTitleView(position);
        IPagerTitleView next = getPagerTitleView(position + 1);
        if (leftToRight) {
            // Moving from position towards position + 1.
            if (current != null) {
                current.onLeave(position, mTotalCount, positionOffset, true);
            }
            if (next != null) {
                next.onEnter(position + 1, mTotalCount, positionOffset, true);
            }
        } else {
            // Moving from position + 1 back towards position.
            if (next != null) {
                next.onLeave(position + 1, mTotalCount, 1f - positionOffset, false);
            }
            if (current != null) {
                current.onEnter(position, mTotalCount, 1f - positionOffset, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mTitleContainer == null) {
            mCurrentIndex = position;
            return;
        }
        if (position < 0 || position >= mTotalCount || position == mCurrentIndex) {
            return;
        }
        int previous = mCurrentIndex;
        mCurrentIndex = position;
        getPagerTitleView(previous).onDeselected(previous, mTotalCount);
        getPagerTitleView(position).onSelected(position, mTotalCount);
        scrollToCurrent(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // In this stub, clearing the flag stops later adapter changes from rebuilding the titles.
        // The library's navigator leaves this method empty.
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) {
            init();
        }
    }
}
