/*
 * A search bar with start and end date fields and a search button. Tapping a field opens a shared
 * date picker seeded from that field's text, and picking a date writes it back into the field. The
 * search button packs both fields' current text into a TimeRange and pushes it to a
 * BehaviorSubject. That subject feeds the throttled observeTime stream and keeps the latest value
 * for getLatestTime, and setTimeRange fills both fields and triggers the same path.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SearchTimeRangeBlock extends FrameLayout {


    TextView startDateView;
    TextView endDateView;
    ImageView searchButton;

    /**
     * A BehaviorSubject keeps the last range, so a late subscriber to observeTime gets it at once
     * and getLatestTime returns it. Before the first search there is no value: getLatestTime
     * returns null and subscribers get nothing.
     */
    io.reactivex.subjects.BehaviorSubject<TimeRange> timeSubject = io.reactivex.subjects.BehaviorSubject.create();

    private String timePattern;
    /**
     * Created lazily with a yyyy-MM-dd pattern unless setTimePattern replaces it; the same format
     * parses field text and formats picked dates.
     */
    private SimpleDateFormat dateFormat;

    public SearchTimeRangeBlock(Context context) {
        this(context, null);
    }

    public SearchTimeRangeBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.block_search_time_range, this, true);
        startDateView = view.findViewById(R.id.tvStartDate);
        endDateView = view.findViewById(R.id.tvEndDate);
        searchButton = view.findViewById(R.id.btnSearch);
        startDateView.setOnClickListener((v) -> {
            showDatePicker(((TextView) v));
        });
        endDateView.setOnClickListener((v) -> {
            showDatePicker(((TextView) v));
        });
        searchButton.setOnClickListener((view1) -> {
            // The texts are sent exactly as they appear in the fields, with no check that either
            // is set or that start comes before end.
            TimeRange time = new TimeRange();
            time.start = startDateView.getText().toString();
            time.end = endDateView.getText().toString();
            timeSubject.onNext(time);
        });
    }

    /**
     * 弹出日期选择器，以输入框中的日期为初始值
     */
    private void showDatePicker(TextView target) {
        // The picker is built once and reused for both fields; show(target) passes the tapped
        // field, which the select listener then receives as v.
        if (picker == null) {
            Calendar startDate = Calendar.getInstance();
            // The selectable range runs from 2008-01-01 to 2100-12-31; Calendar months are
            // zero-based, so 0 is January and 11 is December.
            startDate.set(2008, 0, 1);
            Calendar currentDate = Calendar.getInstance();
            currentDate.set(2100, 11, 31);
            // Only the first three of the six picker fields are enabled, which matches a date-only
            // text format.
            picker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (dateFormat == null) {
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    }
                    // If setTimePattern has replaced the format, picked dates are written in that
                    // pattern instead of yyyy-MM-dd.
                    String text = dateFormat.format(date);
                    if (v instanceof TextView) {
                        ((TextView) v).setText(text);
                    }
                }
            })
                    .setRangDate(startDate, currentDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        String text = target.getText().toString();
        try {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            }
            // Empty or mismatched text throws here. That only shows a toast, and picker.show(target)
            // below still runs.
            Date date = dateFormat.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // When parsing succeeds, the picker opens on the field's current date; otherwise it
            // keeps whatever date it last had.
            picker.setDate(calendar);
        } catch (Exception e) {
            ToastUtil.showShort("日期出错");
        }
        picker.show(target);
    }

    public void setTimeRange(String startTime, String endTime) {
        startDateView.setText(startTime);
        endDateView.setText(endTime);
        // performClick runs the search listener, so this emits a TimeRange. Two calls within 300
        // ms reach observeTime subscribers only once, but getLatestTime still returns the second.
        searchButton.performClick();
    }

    public Observable<TimeRange> observeTime() {
        return timeSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public TimeRange getLatestTime() {
        return timeSubject.getValue();
    }

    /**
     * The new format is used both for parsing field text and for writing picked dates; dates
     * already in the fields are not rewritten.
     */
    public void setTimePattern(String pattern) {
        this.timePattern = pattern;
        this.dateFormat = new SimpleDateFormat(pattern);
    }

    /**
     * Stays null until the first field tap builds it.
     */
    com.bigkoo.pickerview.view.TimePickerView picker;

    /**
     * Holds the two field texts as they were when search was pressed.
     */
    public static class TimeRange {
        String start;
        String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }

    /**
     * 弃用其中一个日期选择
     */
    public void disableEndDateSelect() {
        // Clearing the listener stops the end field from opening the picker, but setTimeRange can
        // still set its text.
        endDateView.setOnClickListener(null);
        endDateView.setBackgroundResource(R.drawable.bg_disable_date_select);
    }
}
