/*
 * Holds a single mutable checked flag, false until setChecked is called.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class isChecked {
    boolean isChecked ;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
