// Stand-in for Android-PickerView 4.x's OnOptionsSelectListener (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen indices (columns 2 and 3 are 0 when unused) and the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
