/*
 * Day cell for a schedule's date strip that shows a weekday name and a day-of-month number. It is
 * at least a quarter of the screen wide. bindDate fills both texts from a date string, and select
 * and deselect switch between two colour schemes picked from the paired arrays.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;

import org.joda.time.DateTime;

public class WeekdayHeaderView extends FrameLayout {
    TextView weekView;
    TextView dateView;
    /**
     * Field initializers run after super(context) but before the constructor body, so getResources
     * already works here.
     */
    private int dayWidth = getResources().getDisplayMetrics().widthPixels;
    /**
     * Index 0 is the deselected colour and index 1 the selected colour, for both this array and
     * backgroundColors.
     */
    private int[] textColors = new int[] {
            ResourcesCompat.getColor(getResources(), R.color.text_grey, null),
            ResourcesCompat.getColor(getResources(), R.color.text_white, null)
    };

    private int[] backgroundColors = new int[] {
            ResourcesCompat.getColor(getResources(), R.color.white_background, null),
            ResourcesCompat.getColor(getResources(), R.color.button_blue, null)
    };

    public WeekdayHeaderView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_select_time_day_head, this, false);
        view.setMinimumWidth(dayWidth / 4);
        addView(view);
        weekView = (TextView) findViewById(R.id.tv_week);
        dateView = (TextView) findViewById(R.id.tv_date);
    }

    public void bindDate(String date) {
        // Joda's getDayOfWeek returns 1 for Monday through 7 for Sunday, and that number is mapped
        // to a display name.
        String week = AppConstants.toDisplayName(new DateTime(date).getDayOfWeek());
        weekView.setText(week);
        // Characters 8 and 9 are the day digits of a yyyy-MM-dd string.
        dateView.setText(date.substring(8, 10));
    }

    public String getWeekday() {
        // Returns the displayed weekday text, not the day number.
        return weekView.getText().toString();
    }

    public void select() {
        setBackgroundColor(backgroundColors[1]);
        weekView.setTextColor(textColors[1]);
        dateView.setTextColor(textColors[1]);
    }

    public void deselect() {
        setBackgroundColor(backgroundColors[0]);
        weekView.setTextColor(textColors[0]);
        dateView.setTextColor(textColors[0]);
    }
}
