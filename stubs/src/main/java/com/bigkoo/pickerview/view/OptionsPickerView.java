// Stand-in for Android-PickerView 4.x's OptionsPickerView (com.contrarywind:Android-PickerView, not served): one wheel of options, the chosen index handed to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Items show their getPickerViewText() (either IPickerViewData) or else toString(). The selection
 * set before or after setPicker is kept (clamped to the list) until changed.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();
    private int selectOption;
    private boolean cyclic;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel = newWheel();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectOption = newVal;
            }
        });
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateWheel();
    }

    /** The options of the (only) column. */
    public void setPicker(List<T> options1Items) {
        items = options1Items != null ? options1Items : new ArrayList<T>();
        updateWheel();
    }

    public void setSelectOptions(int option1) {
        selectOption = option1;
        updateWheel();
    }

    /** Whether the wheel wraps around from the last option to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        updateWheel();
    }

    private void updateWheel() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selectOption, labels.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    static String textOf(Object item) {
        if (item instanceof com.contrarywind.interfaces.IPickerViewData) {
            return ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof com.bigkoo.pickerview.model.IPickerViewData) {
            return ((com.bigkoo.pickerview.model.IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
