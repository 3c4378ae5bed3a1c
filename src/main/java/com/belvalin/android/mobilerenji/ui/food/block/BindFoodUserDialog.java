/*
 * Builds a popup that holds two buttons, scan and submit, from a layout. Each button runs the
 * caller's listener and then dismisses the popup, so a tap ends the dialog after the caller has
 * reacted to it.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;

public class BindFoodUserDialog extends BasePopup {

    public BindFoodUserDialog(Context context,
                              View.OnClickListener scanListener,
                              View.OnClickListener submitListener) {
        super(context);
        // The wrappers run the caller's listener first and dismiss second, so if the caller's
        // listener throws, the popup stays open.
        setContentView(new BindButtonsView(context,
                (v) -> {
                    scanListener.onClick(v);
                    BindFoodUserDialog.this.dismiss();
                },
                (v) -> {
                    submitListener.onClick(v);
                    BindFoodUserDialog.this.dismiss();
                }));
        setTouchInterceptor(null);
    }

    class BindButtonsView extends FrameLayout {
        View scanButton;
        View submitButton;

        BindButtonsView(Context context, OnClickListener scanListener, OnClickListener submitListener) {
            super(context);
            // Inflating with attachToRoot true puts the layout's views under this FrameLayout, so
            // the lookups below search that inflated content.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_food_user, BindButtonsView.this, true);
            scanButton = view.findViewById(R.id.btnScan);
            submitButton = view.findViewById(R.id.btnSubmit);
            this.scanButton.setOnClickListener(scanListener);
            this.submitButton.setOnClickListener(submitListener);
        }
    }
}
