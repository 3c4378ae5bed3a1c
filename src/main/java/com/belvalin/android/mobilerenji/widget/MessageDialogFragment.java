/*
 * Shows a message dialog with a title, a body, optional OK and Cancel buttons and a close button,
 * configured from fragment arguments. newInstance stores the strings in the arguments Bundle,
 * onCreate copies them into fields, and onCreateView binds the views through ButterKnife and fills
 * them, hiding any button whose text is empty. Each click dismisses the dialog first and then
 * reports to the listener set by setListener.
 */
package com.belvalin.android.mobilerenji.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseDialogFragment;

public class MessageDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private String title;
    /**
     * A CharSequence so that styled text passed to setContent can be shown; the argument string
     * fills it only when setContent left it null.
     */
    private CharSequence content;
    private String okText;
    private String cancelText;

    public static MessageDialogFragment newInstance(String title, String content, String okText, String cancelText) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // These keys must match the ones read in onCreate.
        args.putString("content", content);
        args.putString("ok", okText);
        args.putString("cancel", cancelText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            // A value from setContent called before onCreate wins over the argument; a setContent
            // call after onCreate still shows if it comes before onCreateView.
            if (content == null) {
                content = bundle.getString("content");
            }
            okText = bundle.getString("ok");
            cancelText = bundle.getString("cancel");
        }
        // Called in onCreate, before the dialog is created, which is when DialogFragment takes the
        // no-title style and theme into account.
        setStyle(STYLE_NO_TITLE, R.style.HospitalListDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_dialog, container, false);
        ButterKnife.bind(this, view);
        // An empty title or content leaves whatever text the layout itself declares.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // A null or empty label hides the button with GONE, so it also takes no space in the
        // layout.
        if (TextUtils.isEmpty(okText)) {
            btnOk.setVisibility(View.GONE);
        } else {
            btnOk.setText(okText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancelText);
        }
        return view;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    @OnClick({R.id.ib_close, R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close: {
                // In every branch dismiss is called before the listener callback.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
            case R.id.btn_ok: {
                dismiss();
                // The text check matches onCreateView: without a label the button is hidden, so
                // the callback fires only for a visible button.
                if (!TextUtils.isEmpty(okText) && listener != null) {
                    listener.onConfirm();
                }
                break;
            }
            case R.id.btn_cancel: {
                dismiss();
                if (!TextUtils.isEmpty(cancelText) && listener != null) {
                    listener.onCancel();
                }
                break;
            }
        }
    }


    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    private OnButtonClickListener listener;

    /**
     * Only one listener is held; a later call replaces it, and null turns all callbacks off.
     */
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        setListener(listener);
    }
}
