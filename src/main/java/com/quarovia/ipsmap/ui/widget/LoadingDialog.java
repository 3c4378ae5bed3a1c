/*
 * Wraps a non-cancelable Dialog whose content is built in code: a spinner above a text line on a
 * translucent black panel. show and dismiss check isShowing first, so repeated calls do nothing,
 * and hide is the same as dismiss. The text line is cleared on each show and filled with a
 * percentage by setProgress.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and, once progress is reported, the percentage.
 */
public class LoadingDialog {

    private final Dialog dialog;
    private final TextView progressText;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
        layout.addView(new ProgressBar(context));
        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        progressText.setGravity(Gravity.CENTER);
        layout.addView(progressText);
        dialog.setContentView(layout);
        // The back key and outside taps do not close the dialog; only dismiss or hide do.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the padded dark panel visible, without
            // the dialog's default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            // Clears the previous percentage so each new show starts with only the spinner.
            progressText.setText("");
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void hide() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Shows the percentage; safe to call from any thread.
     */
    public void setProgress(final int percent) {
        // Posting to the TextView runs the update on the view's message queue, so the text changes
        // on a later turn of the UI loop rather than during this call.
        progressText.post(new Runnable() {
            @Override
            public void run() {
                progressText.setText(percent + "%");
            }
        });
    }
}
