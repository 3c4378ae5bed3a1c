/*
 * Scales ViewPager pages by their offset from the centre. The centred page is at full size, pages
 * a whole width or more away are at minScale, and in between the scale changes linearly. The pivot
 * is moved so that a shrinking page stays against the edge it shares with its neighbour.
 */
package com.belvalin.android.mobilerenji.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * Smallest scale; reached at offset -1 or 1 and kept for any page further away.
     */
    private float minScale = 0.85f;

    /**
     * 实现 ViewPager.PageTransformer 来定制 ViewPager页面之间滑动的动画。
     *
     * @param page     滑动的页面
     * @param position 是相对于中屏幕中心的偏移量
     */
    @Override
    public void transformPage(View page, float position) {

                int pageWidth = page.getWidth();
                // Resets the pivot to the centre on every call; the branches below then move only
                // the X pivot.
                page.setPivotY(page.getHeight()/2);
                page.setPivotX(pageWidth/2);

                // viewPager 上:
                // 	从 -1 -> 0 从左边移出屏幕
                // 	从 0 -> 1 从右侧移进屏幕
                if (position < -1) {
                    //页面在屏幕的左边并且是不可见的
                    page.setScaleX(minScale);
                    page.setScaleY(minScale);
                    // Pivot at the right edge keeps the hidden left page shrunk toward the visible
                    // pages.
                    page.setPivotX(pageWidth);
                } else if (position <= 1) {
                    if (position < 0) {
                        //页面在屏幕的左边，并且是可见的
                        float scaleFactor = minScale + (1.0f - minScale) * (position + 1.0f);
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth*(0.5f*(-position) + (0.5f)));
                    } else {
                        //页面在屏幕的右边，并且是可见的
                        float scaleFactor = minScale + (1.0f - minScale) * (1 - position);
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth*(0.5f*(1-position)));
                    }
                } else {
                    //页面在屏幕的右边并且是不可见的
                    page.setPivotX(0);
                    page.setScaleX(minScale);
                    page.setScaleY(minScale);
                }

    }
}
