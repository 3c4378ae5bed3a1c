package com.belvalin.android.mobilerenji.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 *
 * An activity is drawn under a transparent status bar; a screen's title bar is then moved down by
 * the status bar's height (top padding, and its fixed height grows by the same amount).
 */
public class StatusBarUtils {

    /**
     * Status bar height in pixels, 0 when the system does not tell it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    // ---- activities: transparent status bar ----

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBarPadding(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyTranslucent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyTo(Activity activity) {
        setTransparentStatusBar(activity);
    }

    // ---- views: room for the status bar above a title bar ----

    public static void applyPadding(View view) {
        if (view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitStatusBar(View view) {
        applyPadding(view);
    }

    public static void setStatusBarPadding(View view) {
        applyPadding(view);
    }

    public static void applyStatusBarPadding(View view) {
        applyPadding(view);
    }

    public static void applyTranslucent(View view) {
        applyPadding(view);
    }

    public static void applyTo(View view) {
        applyPadding(view);
    }

    public static void fitTitleBar(View view) {
        applyPadding(view);
    }

    public static void setupTopBar(View view) {
        applyPadding(view);
    }
}
