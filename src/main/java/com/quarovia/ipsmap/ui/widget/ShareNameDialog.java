/*
 * Asks for a display name in a bottom dialog, prefilled with defaultStr and with the cursor at its
 * end. Close dismisses and then reports onCancel. Finish refuses a blank or whitespace-only name
 * with a toast; otherwise it reports the untrimmed text through onConfirm and dismisses.
 * Dismissing empties the field and hides the keyboard, so the text has to be read before dismiss
 * runs.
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
import android.widget.EditText;

import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.LayoutRes;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.AppResources.StyleRes;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.quarovia.sdk.core.util.KeyboardUtil;
import com.quarovia.sdk.core.util.ToastUtil;

public class ShareNameDialog {
    private Context context;
    private Dialog dialog;
    private View contentView;
    EditText nameEditText;

    /**
     * onConfirm gets the name as typed, surrounding spaces included; onCancel comes only from the
     * close button.
     */
    public interface OnNameInputListener {
        public void onConfirm(String str);
        public void onCancel();
    }

    public ShareNameDialog(Context context, String defaultStr, final OnNameInputListener listener) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(LayoutRes.ipsmap_dialog_loc_share_name, null);
        nameEditText = contentView.findViewById(IdRes.et_name);
        nameEditText.setText(defaultStr);
        // Puts the cursor after the prefilled text so typing extends it; skipped when defaultStr
        // is null.
        if (defaultStr != null) {
            nameEditText.setSelection(defaultStr.length());
        }
        // dismiss runs before onCancel, so the listener finds the dialog already closed and the
        // field cleared.
        contentView.findViewById(IdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        contentView.findViewById(IdRes.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString();
                // trim is used only for the blank check: "   " is refused, while " ab " is passed
                // on unchanged.
                if (TextUtils.isEmpty(name.trim())) {
                    ToastUtil.showShort(StringRes.ipsmap_empty_content);
                    return;
                }
                listener.onConfirm(name);
                dismiss();
            }
        });

        // Bottom, full-width window whose 16 dp side and bottom padding is set after the
        // attributes. The back key and outside taps are disabled, so only the close and finish
        // actions close it.
        dialog = new Dialog(context, StyleRes.IpsmapDialogBottom);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        int padding = DisplayUtil.dpToPx(context, 16.0F);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, padding);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
    }

    /**
     * The keyboard is requested for the name field before the dialog appears; a showing dialog is
     * left alone.
     */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        KeyboardUtil.showKeyboard(context, nameEditText);
        dialog.show();
    }

    /**
     * The field is emptied before closing so the next show starts blank; nothing happens when the
     * dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            nameEditText.setText("");
            KeyboardUtil.hideKeyboard(context, nameEditText);
            dialog.dismiss();
        }
    }

    /**
     * The close action: the field is cleared and the listener told the edit was cancelled.
     */
    void onActionClick(OnNameInputListener listener, View v) {
        dismiss();
        listener.onCancel();
    }

    /**
     * The finish action: a blank name only shows a toast; otherwise the name goes to the listener
     * and the dialog closes.
     */
    void onButtonClick(OnNameInputListener listener, View v) {
        // The text is read before dismiss, which would empty the field.
        String name = nameEditText.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtil.showShort(StringRes.ipsmap_empty_content);
            return;
        }
        listener.onConfirm(name);
        dismiss();
    }
}
