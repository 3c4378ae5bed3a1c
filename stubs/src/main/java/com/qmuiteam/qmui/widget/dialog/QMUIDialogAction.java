// Stand-in for QMUI 1.x's QMUIDialogAction (com.qmuiteam:qmui, not served): one button of a QMUIDialog and its listener.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class QMUIDialogAction {

    /** Called with the dialog and the action's index among the dialog's actions. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final Context mContext;
    private final CharSequence mText;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, CharSequence text, ActionListener listener) {
        this.mContext = context;
        this.mText = text;
        this.mListener = listener;
    }

    /** The button for this action in the given dialog, at the given index. */
    public View buildActionView(final QMUIDialog dialog, final int index) {
        Context context = dialog.getContext();
        TextView button = new TextView(context);
        button.setText(mText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.rgb(0x1B, 0x8C, 0xEF));
        button.setGravity(Gravity.CENTER);
        int h = QMUIDialog.dp(context, 14);
        int v = QMUIDialog.dp(context, 10);
        button.setPadding(h, v, h, v);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
