/*
 * Extends MessageDialogFragment with a reason text field. newInstance reuses MessageBoxFragment's
 * argument layout with the serial prefixed as the title, onCreateView inserts an EditText after
 * the parent's content view, and setOkListener reads that field when confirm fires. setOkListener
 * may be called before the view exists, because the text is only read at click time.
 */
package com.belvalin.android.mobilerenji.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Message box about one numbered record (the serial is shown as the title) with a text field for
 * a reason; 确定 hands the entered reason to the OnSerialConfirmListener.
 */
public class SerialMessageFragment extends MessageDialogFragment {

    public interface OnSerialConfirmListener {
        void onConfirm(String reason);
    }

    private EditText reasonInput;

    public static SerialMessageFragment newInstance(String message, boolean showCancel, String serial) {
        SerialMessageFragment fragment = new SerialMessageFragment();
        fragment.setArguments(MessageBoxFragment.arguments("编号：" + serial, message, showCancel));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The reason field goes right under the message text.
        reasonInput = new EditText(getContext());
        reasonInput.setHint("请输入原因");
        // Relies on tvContent, set by the parent's onCreateView, already sitting in a ViewGroup.
        // Inserting at its index plus one keeps the field directly below it.
        ViewGroup parent = (ViewGroup) tvContent.getParent();
        parent.addView(reasonInput, parent.indexOfChild(tvContent) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOkListener(final OnSerialConfirmListener confirmListener) {
        setListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (confirmListener != null) {
                    // Falls back to an empty string when the view was never created, so the
                    // listener never receives null.
                    confirmListener.onConfirm(reasonInput == null ? "" : reasonInput.getText().toString());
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
