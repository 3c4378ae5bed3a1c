// Stand-in for Android-PickerView 4.x's OnTimeSelectListener (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The chosen date and the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
