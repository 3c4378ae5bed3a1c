// Stand-in for Android-PickerView 4.x's TimePickerView (com.contrarywind:Android-PickerView, not served): wheels for the chosen date/time fields within a range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * One wheel per field switched on in the type (year, month, day, hours, minutes, seconds). The
 * date stays within the range: each wheel offers only the values that keep it there, and the day
 * wheel follows the month's length. Fields without a wheel keep the value of the date set (by
 * default the present moment).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private NumberPicker[] wheels;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
            Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type.clone()
                : new boolean[]{true, true, true, false, false, false};
        this.start = Calendar.getInstance();
        this.end = Calendar.getInstance();
        if (startDate != null) {
            start.setTimeInMillis(startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate != null) {
            end.setTimeInMillis(endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        buildWheels();
        refresh();
    }

    private void buildWheels() {
        wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = newWheel();
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(field, newVal - offset);
                    refresh();
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            wheelRow.addView(label);
        }
    }

    private void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day, shortened to the new month's length (31 Jan -> Feb 28/29).
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
    }

    /** Clamps the date into the range and gives every wheel the values the range allows. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                int offset = field == Calendar.MONTH ? 1 : 0;
                wheel.setMinValue(min + offset);
                wheel.setMaxValue(max + offset);
                wheel.setValue(value + offset);
                wheel.setWrapSelectorWheel(false);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    /** The date the wheels show (kept within the range). */
    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
            refresh();
        }
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
