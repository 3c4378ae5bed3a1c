/*
 * Builds a centered, dimmed dialog that shows a start region, a target region and a content
 * message, with a close icon that dismisses it. The constructor prepares the dialog without
 * showing it. show displays it and ignores repeat calls while it is visible. The two listener
 * setters attach click handlers to the region labels and also dismiss the dialog if it is showing.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarovia.ipsmap.R;

public class ConfirmCenterDialog {


    private Context context;
    private View rootView;
    private TextView startRegionView;
    private final TextView contentView;
    private TextView targetRegionView;
    private Dialog dialog;
    private final ImageView closeButton;
    private final String content;

    /**
     * Constructor - Sets the context and creates the dialog.
     *
     * @param context The current context.
     */
    public ConfirmCenterDialog(Context context, String startRegion, String targetRegion, String content) {
        this.context = context;
        this.content = content;
        // get a layout inflater to inflate our custom view during run time
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate into our generic view container (no root ViewGroup).

        rootView = layoutInflater.inflate(R.layout.ipsmap_confirm_center, null);
        startRegionView = (TextView)rootView.findViewById(R.id.tv_start_region);
        contentView = (TextView)rootView.findViewById(R.id.tv_content);
        targetRegionView = (TextView)rootView.findViewById(R.id.tv_target_region);

        // Empty or null strings keep whatever text the layout defines for these labels.
        if(!TextUtils.isEmpty(startRegion)) {
            startRegionView.setText(startRegion);
        }

        if(!TextUtils.isEmpty(targetRegion)) {
            targetRegionView.setText(targetRegion);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        closeButton = (ImageView) rootView.findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog closes on an outside touch and also, through setCancelable below, on a back
        // press.
        dialog = new Dialog(context,R.style.IpsmapDialogDimEnabled);
        dialog.setContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        // Padding of 20 pixels on the decor view keeps the full-width window away from the screen
        // edges.
        dialogWindow.getDecorView().setPadding(20, 20, 20, 20);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        dialog.setCancelable(true);


    }


    public void setStartRegionClickListener(View.OnClickListener startRegionListener) {
        startRegionView.setOnClickListener(startRegionListener);
        // Calling this while the dialog is visible closes it. When the dialog is hidden, the
        // dismiss call does nothing.
        dismiss();
    }


    public void setTargetRegionClickListener(View.OnClickListener targetRegionListener) {
        targetRegionView.setOnClickListener(targetRegionListener);


        dismiss();
    }


    /**
     * Show this dialog.
     */
    public void show() {
        // if we're showing, do nothing
        if (dialog.isShowing()) {
            return;
        }



        // content is final, so every show re-applies the same text that was given to the
        // constructor.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        dialog.show();
    }


    /**
     * Dismiss this Popup.
     */
    public void dismiss() {


        // The isShowing guard turns repeated dismiss calls into no-ops.
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
