/*
 * An EditText limited to four characters and upper-cased as typed through InputFilter.AllCaps. It
 * is also single-line, centred and widely letter-spaced.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Entry of a four-character code, letters shown in capitals and spaced out.
 */
public class Pinview extends AppCompatEditText {

    public static final int LENGTH = 4;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML, and the LengthFilter also cuts pasted text
        // down to 4 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH), new InputFilter.AllCaps()});
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.8f);
    }

    /**
     * The code typed so far.
     */
    public String getValue() {
        // Gives an empty string rather than null when there is no text.
        return getText() == null ? "" : getText().toString();
    }

    public void clear() {
        setText("");
    }
}
