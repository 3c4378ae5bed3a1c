/*
 * Drops any click that comes less than 500 ms after the previous click and passes the rest to the
 * subclass's onSafeClick.
 */
package com.belvalin.android.mobilerenji.util;

import android.view.View;

/**
 * View 二次点击事件拦截器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    //时间间隔（1000*1毫秒）
    private long intervalMillis = 1000;
    /**
     * Static, so the window is shared by every instance: a click on one view can suppress a click
     * on another.
     */
    private static long lastClickTime;

    public abstract void onSafeClick(View v);

    @Override
    public  void onClick(View v){
        if(isDoubleClick()) return; //只执行第一次点击, 拦截后续无效点击
        onSafeClick(v);
    }

    //判断是否为同1个点击事件
    private boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Dropped clicks still update lastClickTime. With clicks at 0, 400 and 1000 ms, the second
        // is dropped (400 < 500) and the third runs (600 ≥ 500).
        boolean isSameClick = currentTimeMillis - lastClickTime < 500;
        lastClickTime = currentTimeMillis;
        return isSameClick;
    }
}
