/*
 * Collects a four-character group code through a bottom-anchored dialog holding a pin input. Close
 * and cancel just dismiss. Next passes a code of exactly four characters to the
 * OnCodeInputListener and then dismisses; any other value shows a toast and keeps the dialog open.
 * Each dismissal through dismiss clears the pin input and hides the keyboard first, and the
 * caller's OnDismissListener runs whenever the Dialog is dismissed.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.LayoutRes;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.AppResources.StyleRes;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.KeyboardUtil;
import com.quarovia.sdk.core.util.ToastUtil;

public class JoinGroupDialog {
    private Context context;
    private Dialog dialog;
    private View contentView;
    private ImageView closeButton;
    private Button cancelButton;
    private Button nextButton;
    Pinview pinView;

    /**
     * Receives the entered code before the dialog is dismissed, so the pin input still holds the
     * code during the call.
     */
    public interface OnCodeInputListener {
        public void onCodeEntered(String str);
    }

    public JoinGroupDialog(Context context, final OnCodeInputListener codeInputListener, DialogInterface.OnDismissListener dismissListener) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(LayoutRes.ipsmap_dialog_loc_share_join, null);
        closeButton = contentView.findViewById(IdRes.iv_close);
        pinView = contentView.findViewById(IdRes.pinview);
        cancelButton = contentView.findViewById(IdRes.btn_cancel);
        nextButton = contentView.findViewById(IdRes.btn_next);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = pinView.getValue();
                // Null or any length other than 4 is refused; e.g. a 3-character value shows the
                // invalid-group toast and leaves the dialog and its input unchanged.
                if (code != null && code.length() == 4) {
                    codeInputListener.onCodeEntered(code);
                    dismiss();
                } else {
                    ToastUtil.showShort(StringRes.ipsmap_invalid_groupId);
                }
            }
        });

        // Full-width window at the bottom with 16 dp side and bottom padding. Outside taps and the
        // back key cannot close it, so close, cancel and a valid next are the only ways out.
        dialog = new Dialog(context, StyleRes.IpsmapDialogCommon);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        int padding = DisplayUtil.dpToPx(context, 16.0F);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dismissListener);
    }

    /**
     * The keyboard is requested for the pin view before the dialog appears; a dialog that is
     * already showing is left alone.
     */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        KeyboardUtil.showKeyboard(context, pinView);
        dialog.show();
    }

    /**
     * The pin is cleared before closing so a reopened dialog starts empty; nothing happens when
     * the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            pinView.clear();
            KeyboardUtil.hideKeyboard(context, pinView);
            dialog.dismiss();
        }
    }
}
