/*
 * Builds a titleless message box on top of MessageDialogFragment. newInstance packs the message
 * and button labels into the arguments Bundle, and setOkListener adapts the parent's
 * three-callback OnButtonClickListener so only the confirm button reaches the caller.
 */
package com.belvalin.android.mobilerenji.widget;

import android.os.Bundle;

/**
 * Message box with a 确定 button and, when asked for, a 取消 button (MessageDialogFragment without
 * a title). The OkListener is told when 确定 is pressed.
 */
public class MessageBoxFragment extends MessageDialogFragment {

    public interface OkListener {
        void onOk();
    }

    public static MessageBoxFragment newInstance(String message, boolean showCancel) {
        MessageBoxFragment fragment = new MessageBoxFragment();
        fragment.setArguments(arguments(null, message, showCancel));
        return fragment;
    }

    /**
     * SerialMessageFragment also uses this and passes its own title. When showCancel is false,
     * null is stored as the cancel label.
     */
    static Bundle arguments(String title, String message, boolean showCancel) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", message);
        args.putString("ok", "确定");
        args.putString("cancel", showCancel ? "取消" : null);
        return args;
    }

    public void setOkListener(final OkListener okListener) {
        setListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // A null listener is allowed; confirm then does nothing here.
                if (okListener != null) {
                    okListener.onOk();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        });
    }
}
