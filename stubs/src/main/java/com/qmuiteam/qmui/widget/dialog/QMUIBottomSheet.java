// Stand-in for QMUI 1.x's QMUIBottomSheet (com.qmuiteam:qmui, not served): a list of items sliding up from the bottom of the screen.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        // The context's default dialog theme is used here, unlike QMUI, which builds the sheet on
        // its own bottom sheet style.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void placeAtBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds a bottom sheet whose rows are text items; a tap reports the row and its tag. */
    public static class BottomListSheetBuilder {

        /** position is the row's index in the order added; tag is the text given for the row. */
        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            this.mContext = context;
        }

        /** Adds a row; its text also serves as its tag. */
        public BottomListSheetBuilder addItem(String textAndTag) {
            mItems.add(textAndTag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            Context context = sheet.getContext();
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int h = QMUIDialog.dp(context, 16);
            int row = QMUIDialog.dp(context, 56);
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String tag = mItems.get(i);
                TextView item = new TextView(context);
                item.setText(tag);
                item.setTag(tag);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setGravity(Gravity.CENTER);
                item.setMinHeight(row);
                item.setPadding(h, 0, h, 0);
                item.setClickable(true);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(sheet, v, position, tag);
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            sheet.setContentView(scroll);
            sheet.placeAtBottom();
            return sheet;
        }
    }
}
