// Stand-in for PickerView 2.x's OptionsPickerView (com.bigkoo:pickerview, not served): the old setter API over the 4.x options picker stand-in.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    /** The chosen indices; columns 2 and 3 are 0 when unused. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final com.bigkoo.pickerview.view.OptionsPickerView<T> picker;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        picker = new OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3);
                }
            }
        }).build();
    }

    public void setPicker(ArrayList<T> optionsItems) {
        picker.setPicker(optionsItems);
    }

    public void setTitle(String title) {
        picker.setTitleText(title);
    }

    public void setCyclic(boolean cyclic) {
        picker.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.listener = optionsSelectListener;
    }

    public void setSelectOptions(int option1) {
        picker.setSelectOptions(option1);
    }

    public void show() {
        picker.show();
    }

    public boolean isShowing() {
        return picker.isShowing();
    }

    public void dismiss() {
        picker.dismiss();
    }
}
