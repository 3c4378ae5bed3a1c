// Stand-in for QMUI 1.x's QMUIDialog (com.qmuiteam:qmui, not served): a dialog with a message or a checkable list and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** A dialog showing a (possibly styled) message above its actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            if (message == null || message.length() == 0) {
                return null;
            }
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setLineSpacing(dp(context, 3), 1f);
            // Messages built from HTML may hold links.
            text.setMovementMethod(LinkMovementMethod.getInstance());
            int pad = dp(context, 20);
            text.setPadding(pad, dp(context, 8), pad, dp(context, 8));
            ScrollView scroll = new ScrollView(context);
            scroll.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            scroll.setLayoutParams(lp);
            return scroll;
        }
    }

    /** A single-choice list: tapping a row checks it and hands its index to the listener. */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {

        private final java.util.List<CharSequence> items = new java.util.ArrayList<>();
        private DialogInterface.OnClickListener itemListener;
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            java.util.Collections.addAll(this.items, items);
            this.itemListener = listener;
            return this;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog, Context context) {
            final LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                CheckedTextView row = (CheckedTextView) inflater.inflate(
                        android.R.layout.simple_list_item_single_choice, list, false);
                row.setText(items.get(i));
                row.setChecked(i == checkedIndex);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkedIndex = index;
                        for (int j = 0; j < list.getChildCount(); j++) {
                            ((CheckedTextView) list.getChildAt(j)).setChecked(j == index);
                        }
                        if (itemListener != null) {
                            itemListener.onClick(dialog, index);
                        }
                    }
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            scroll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            return scroll;
        }
    }
}
