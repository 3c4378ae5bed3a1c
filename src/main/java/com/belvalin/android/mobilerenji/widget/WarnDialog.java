/*
 * A two-button dialog whose layout and click handlers are set up once in the constructor; the
 * setters afterwards only swap texts and listener fields. The handlers read yesListener and
 * noListener at click time, so listeners set later take effect without registering again. Touching
 * outside the dialog does not close it.
 */
package com.belvalin.android.mobilerenji.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;

/**
 * 提示弹窗：标题、可含 HTML 换行的说明文字和两个按钮（R.layout.dialog_two_btn）。
 * Texts and listeners can be set again on every use; a button whose listener is null only closes
 * the dialog.
 */
public class WarnDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView yesView;
    private final TextView noView;
    /**
     * Null means the button only dismisses. A non-null listener replaces the dismiss, so it must
     * close the dialog itself if that is wanted.
     */
    private YesListener yesListener;
    private NoListener noListener;

    public interface YesListener {
        void onClick();
    }

    public interface NoListener {
        void onClick();
    }

    public WarnDialog(Context context) {
        super(context, R.style.customDialog);
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_btn);
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        yesView = (TextView) findViewById(R.id.yes);
        noView = (TextView) findViewById(R.id.no);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * The text may hold HTML, e.g. {@code <br/>} line breaks.
     */
    public void setMessageText(String message) {
        // Html.fromHtml turns the markup into styled text. Plain newline characters count as
        // whitespace in HTML, so line breaks need tags.
        messageView.setText(Html.fromHtml(message));
    }

    public void setYesButton(String text, YesListener listener) {
        yesView.setText(text);
        yesListener = listener;
    }

    public void setNoButton(String text, NoListener listener) {
        noView.setText(text);
        noListener = listener;
    }
}
