/*
 * Activity base that adds a back-swipe gesture. onCreate can make the window transparent and
 * builds a full-size SwipeBackLayout, and onPostCreate attaches it once the subclass's onCreate
 * has set the content. Through SwipeBackPage it exposes that layout and the previous activity from
 * the app's activity tracker. It allows swiping only while the support manager holds at most one
 * fragment. findViewById falls back to searching the swipe layout.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import swipeback.SwipeBackLayout;
import swipeback.SwipeBackPage;
import com.belvalin.android.mobilerenji.AppApplication;

import java.util.List;

public class BaseSwipeBackActivity extends BaseActivity implements SwipeBackPage {
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base returns true; subclasses override isTransparentBackground() to keep the theme's
        // window background.
        if (isTransparentBackground()) {
//            设置透明背景
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        //        创建侧滑布局
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setLayoutParams(params);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached here rather than in onCreate because by now the subclass's onCreate, including
        // setContentView, has finished.
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = super.findViewById(id);
        // The null check covers lookups made before onCreate has built swipeBackLayout.
        if (view == null && swipeBackLayout != null) {
            return (T) swipeBackLayout.findViewById(id);
        }
        return (T) view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public SwipeBackPage getPreviousPage() {
        // The cast requires the previous tracked activity to implement SwipeBackPage.
        return (SwipeBackPage) AppApplication.getInstance().getActivityTracker().getPreviousActivity();
    }

    @Override
    public boolean canSwipeBack() {
        List<Fragment> list = this.getSupportFragmentManager().getFragments();
        // Example: one fragment in contentFrame gives true; after switchFragment() adds a second
        // it gives false until that one is popped. Dialog fragments shown through the support
        // manager, such as showMessageDialog(), also count.
        return list == null || list.size() <= 1;
    }

    public void setGestureEnabled2(boolean enabled) {
        // swipeBackLayout exists only after onCreate, so call this later.
        swipeBackLayout.setEnableGesture(enabled);
    }

    public boolean isTransparentBackground() {
        return true;
    }
}
