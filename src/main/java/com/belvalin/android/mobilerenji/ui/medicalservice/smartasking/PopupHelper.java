/*
 * Wraps a PopupWindow around a given view, sized to its content unless a width and height are
 * passed. setup makes the view and window focusable so the view's listeners get key and touch
 * events. Back dismisses the popup, and any touch reaching the view while it is showing dismisses
 * it and consumes the touch. show and hide check isShowing first, so repeated calls do nothing
 * extra.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.smartasking;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {
    private Context context;
    private PopupWindow popupWindow;

    public PopupHelper(Context context, View popupView) {
        this(context, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupHelper(Context context, View popupView, int width, int height) {
        this.setup(context, popupView, width, height);
    }

    private void setup(Context context, View popupView, int width, int height) {
        this.context = context;

        // 让View获得焦点
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        // The last argument makes the window focusable from the start, so it takes key input while
        // shown.
        popupWindow = new PopupWindow(popupView, width, height, true);
        // 获得焦点
        popupWindow.setFocusable(true);

        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Back is consumed; every other key returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false; // 系统继续处理
            }
        });

        //手机屏幕空白部分，PopupWindow消失
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event that reaches the view itself dismisses the popup, not only ones
                // in empty space.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void show(View parent, int gravity, int x, int y) {
        // A window that is already visible is left where it is rather than moved.
        if (popupWindow.isShowing()) {
            return;
        }
        //这里的x,y是指出相对于gravity参数中设定的位置，而产生的偏移.
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
