/*
 * Builds the dialog's whole view in code. A horizontal LinearLayout on a white background with 8dp
 * rounded corners holds an indeterminate spinner and a message TextView that starts hidden. That
 * layout becomes the content, and the window behind it is made transparent so only the rounded
 * panel shows. setMessage toggles the text, and dp turns density-independent sizes into pixels.
 */
package com.belvalin.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal dialog with a spinning progress bar and an optional message next to it. The view is
 * built in code, so the dialog needs no layout resource.
 */
public class ProgressDialog extends Dialog {
    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps are both ignored, so only the caller can dismiss the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The same 20dp value serves as the panel padding and as the gap between spinner and
        // message.
        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is fixed at 36dp square.
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        content.addView(messageView, textParams);
        // The message starts hidden, so without setMessage the panel shows only the spinner.
        messageView.setVisibility(View.GONE);

        setContentView(content);
        if (getWindow() != null) {
            // A transparent window keeps the default dialog frame from showing around the panel's
            // rounded corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Null or empty hides the message; the spinner stays.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // setText runs even when hiding, so clearing with null or empty text also empties the
        // view.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * At density 2.0, a value of 20 gives 40 px. A fractional result is truncated by the cast: 8
     * at 1.33 gives 10.64 and then 10.
     */
    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
