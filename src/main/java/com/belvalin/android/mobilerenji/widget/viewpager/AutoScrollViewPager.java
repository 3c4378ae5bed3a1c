/*
 * A banner ViewPager that shows the three images in banners. Its adapter reports Integer.MAX_VALUE
 * pages and maps each page to an image by modulo, so swiping has no visible end. Auto-scroll is a
 * chain of SCROLL messages on a handler that holds the pager weakly. Each message moves one page
 * and schedules the next one interval ms later. The chain starts on window attach or lifecycle
 * ON_START, and stops on detach or ON_STOP. Pages are scaled by ScalePageTransformer with a 10 px
 * margin.
 */
package com.belvalin.android.mobilerenji.widget.viewpager;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalin.android.mobilerenji.R;

import java.lang.ref.WeakReference;

/**
 * 自动滚动 ViewPager
 * banner
 */
public class AutoScrollViewPager extends ViewPager implements LifecycleObserver {
    /**
     * Guards startAutoScroll so a second start does not reset the pending delay.
     */
    private boolean running = false;
    /**
     * The only message type the handler acts on; stopAutoScroll removes it to break the chain.
     */
    private static final int SCROLL = 0;
    /**
     * Delay in milliseconds between automatic page moves.
     */
    private long interval = 3500;
    private AutoScrollHandler handler;
    /**
     * 0 moves backward; any other value moves forward.
     */
    private int direction = 1;
    /**
     * When false, scrollToNext stops at either end instead of wrapping.
     */
    private boolean loop = true;

    //banner 数组
    int[] banners = {R.mipmap.ic_banner_0, R.mipmap.ic_banner_1, R.mipmap.ic_banner_2};

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    @SuppressWarnings("all")
    private void init(Context context) {
        // Created before the adapter is set, since every start and stop call goes through it.
        handler = new AutoScrollHandler(this);
        // 设置页面间的空隙
        setPageMargin(10);
        // 设置页面转换器
        setViewPagerAdapter(context);
        // 设置页面转换动画
        setPageTransformer(true, new ScalePageTransformer());

    }

    public void startAutoScroll() {
        // Checks the image count, not the adapter count; with one image nothing is scheduled.
        if (banners.length > 1 && !running) {
            running = true;
            scheduleScroll(interval);
        }
    }

    public void stopAutoScroll() {
        running = false;
        // Removing the pending message ends the chain, because only handleMessage schedules the
        // next one.
        handler.removeMessages(SCROLL);
    }

    /**
     * 指出这是 onStart()生命周期方法。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        startAutoScroll();
    }

    /**
     * 指出这是 onStop()生命周期方法。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        stopAutoScroll();
    }

    public static class AutoScrollHandler extends Handler {

        /**
         * Weak, so a delayed message still in the queue does not keep a discarded pager reachable.
         */
        public WeakReference<AutoScrollViewPager> pagerRef;

        public AutoScrollHandler(AutoScrollViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoScrollViewPager pager = pagerRef.get();

            // If the pager is gone the chain simply ends, since nothing schedules another message.
            if (pager != null && msg.what == SCROLL) {
                pager.scrollToNext();
                // The next move is queued only after this one, so moves stay at least interval ms
                // apart.
                pager.scheduleNext();
            }
        }
    }

    public long getInterval() {
        return interval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }


    public void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int current = getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();
            if (count > 1) {
                // Example: direction 1 at item 5 gives 6, an animated move to the next page.
                if (direction == 0) {
                    current--;
                } else {
                    current++;
                }
                // Past either end the pager wraps to the other end when loop is set and otherwise
                // stays where it is.
                if (current < 0) {
                    if (loop) {
                        setCurrentItem(count - 1);
                    }
                } else if (current == count) {
                    if (loop) {
                        setCurrentItem(0);
                    }
                } else {
                    setCurrentItem(current, true);
                }
            }
        }
    }


    private void scheduleScroll(long duration) {
        // Clearing first keeps at most one SCROLL message pending.
        handler.removeMessages(SCROLL);
        handler.sendEmptyMessageDelayed(SCROLL, duration);
    }

    private void scheduleNext() {
        scheduleScroll(interval);
    }


    private void setViewPagerAdapter(Context context) {
        setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // Near-endless count; the real images are reached through toRealPosition.
                return Integer.MAX_VALUE;
            }

            /**
             * 返回页面视图对象
             * */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Example: page 7 maps to 7 % 3 = 1, the second banner.
                position = toRealPosition(position);
                imageView.setImageResource(banners[position]);
                container.addView(imageView);
                return imageView;
            }

            /**
             * 销毁页面对象
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void startUpdate(ViewGroup container) {
                super.startUpdate(container);
                //在这里实现无限循环效果
                int position = ((ViewPager) container).getCurrentItem();

                // Moves the pager away from the extreme indices before paging begins.
                if (position == 0) {
                    position = getStartPosition();
                } else if (position == getCount() - 1) {
                    position = getEndPosition();
                }
                //在这个函数里setCurrentItem的好处是可以实现无缝循环
                ((ViewPager) container).setCurrentItem(position, false);//这里如果smoothScroll设置为true,则表现形式不一样的哦
            }

            private int getBannerCount() {
                return banners.length;
            }

            private int toRealPosition(int position) {
                // Gives an index into banners for any adapter position.
                return position % getBannerCount();
            }

            private int getStartPosition() {
                // With three banners: 2147483647 / 3 = 715827882, halved to 357913941, times 3
                // gives 1073741823. That is a multiple of 3, so it shows the same image as page 0
                // and the jump is not visible.
                return (Integer.MAX_VALUE / getBannerCount()) / 2 * getBannerCount();
            }

            private int getEndPosition() {
                // One less than the start position, 1073741822, which maps to banner 2.
                return (Integer.MAX_VALUE / getBannerCount()) / 2 * getBannerCount() - 1;
            }

            @Override
            public int getItemPosition(Object object) {
                // Every page counts as changed on notifyDataSetChanged, so all pages are rebuilt.
                return PagerAdapter.POSITION_NONE;
            }
        });
    }


}
