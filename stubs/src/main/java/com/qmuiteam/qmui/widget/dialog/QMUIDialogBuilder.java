// Stand-in for QMUI 1.x's QMUIDialogBuilder (com.qmuiteam:qmui, not served): builds a QMUIDialog from a content view and actions.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected final Context mContext;
    protected final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        this.mContext = context;
    }

    /** Adds an action button; buttons are laid out right-aligned in the order added. */
    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(mContext, text, listener));
        return (T) this;
    }

    /** Builds the dialog with the given theme (a style resource). */
    public QMUIDialog create(int style) {
        QMUIDialog dialog = new QMUIDialog(mContext, style);
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, QMUIDialog.dp(context, 12), 0, QMUIDialog.dp(context, 4));
        View content = onCreateContent(dialog, context);
        if (content != null) {
            root.addView(content);
        }
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            int pad = QMUIDialog.dp(context, 8);
            actions.setPadding(pad, pad, pad, 0);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildActionView(dialog, i));
            }
            root.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /** The view between title and actions, or null for none. */
    protected abstract View onCreateContent(QMUIDialog dialog, Context context);
}
