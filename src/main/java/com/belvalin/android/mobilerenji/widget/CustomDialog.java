/*
 * Builds a Dialog whose content view, size, theme and outside-touch behaviour are collected on a
 * Builder and copied into the dialog by build(). The Builder inflates the layout as soon as it is
 * set, so the setters that look up child views by id work on that inflated view and need a content
 * view to exist first. The dialog applies the stored view, size and outside-touch flag only in
 * onCreate, when its window exists, and centres the window using the stored pixel width and
 * height.
 */
package com.belvalin.android.mobilerenji.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.util.DensityUtil;

/**
 * 弹窗美化
 */

public class CustomDialog extends Dialog {
    private Context context;
    /**
     * Window size in pixels, already converted from dp by the Builder; stays 0 when the matching
     * Builder setter was never called.
     */
    private int height, width;
    /**
     * Only controls touches outside the window, through setCanceledOnTouchOutside; it is not
     * passed to Dialog.setCancelable, so back-key handling is not changed here.
     */
    private boolean cancelable;
    private View contentView;

    /**
     * Used when a theme was chosen; both constructors copy the same Builder fields, so a new
     * Builder field has to be copied in each of them.
     */
    private CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelable = builder.cancelable;
        contentView = builder.contentView;
    }

    private CustomDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelable = builder.cancelable;
        contentView = builder.contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These settings are applied in onCreate rather than in the constructor because onCreate
        // runs when the dialog is first shown, once its window is set up.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        // Gravity and size are edited on the attributes object, and setAttributes is what pushes
        // the changes to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }

    public static final class Builder {
        private Context context;
        /**
         * build() treats -1 as no theme chosen and then uses the Dialog constructor without a
         * theme id.
         */
        private int themeResId = -1;
        private int height;
        private int width;
        private boolean cancelable;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置弹窗的布局
         **/
        public Builder setContentView2(int layoutId) {
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied; the window size comes from setWidth and setHeight instead.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * 设置弹窗的高度
         **/
        public Builder setHeight(int height) {
            // Takes dp and stores pixels via DensityUtil.dpToPx, so onCreate uses the stored value
            // directly as a pixel size.
            this.height = DensityUtil.dpToPx(context, height);
            return this;
        }

        /**
         * 设置弹窗的宽度
         **/
        public Builder setWidth(int width) {
            this.width = DensityUtil.dpToPx(context, width);
            return this;
        }

        /**
         * 设置theme
         **/
        public Builder setTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * 设定点击弹窗外部是否关闭：true：关闭，false：不关闭
         **/
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setClickListener(int id, View.OnClickListener listener) {
            // Requires setContentView first; findViewById returns null for an id that is not in
            // the inflated layout, and this call then throws NullPointerException.
            contentView.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder setText2(int id, String text) {
            // The cast assumes the id names a TextView, or a subclass of it, inside the content
            // view.
            TextView textView = (TextView) contentView.findViewById(id);
            textView.setText(text);
            return this;
        }

        public Builder setHtmlText(int id, String text) {
            TextView textView = (TextView) contentView.findViewById(id);
            // Html.fromHtml turns the markup into styled text before it is shown.
            textView.setText(Html.fromHtml(text));
            return this;
        }

        // The same settings under the other names callers use.

        public Builder setContentView(int layoutId) {
            return setContentView2(layoutId);
        }

        public Builder setStyle(int themeResId) {
            return setTheme(themeResId);
        }

        public Builder setText(int id, String text) {
            return setText2(id, text);
        }

        public Builder setMessage(int id, String text) {
            return setText2(id, text);
        }

        public Builder setOnClickListener(int id, View.OnClickListener listener) {
            return setClickListener(id, listener);
        }

        /**
         * Each call constructs a new dialog around the same inflated contentView; the themed
         * constructor is chosen only when setTheme or setStyle stored an id other than -1.
         */
        public CustomDialog build() {
            if (themeResId != -1) {
                return new CustomDialog(this, themeResId);
            } else {
                return new CustomDialog(this);
            }
        }
    }
}
