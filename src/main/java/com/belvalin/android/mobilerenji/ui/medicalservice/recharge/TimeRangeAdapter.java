/*
 * Lists month strings as buttons and publishes each tapped month to subscribers of
 * debouncedSelections. Clicks go into a PublishSubject, so a tap made before anyone subscribes is
 * not delivered.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.recharge;

import android.content.Context;
import android.view.View;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TimeRangeAdapter extends RecyclerAdapter<String> {

    private Subject<String> clickSubject;

    public Observable<String> debouncedSelections() {
        // throttleFirst passes the first tap and drops any others within the next 300 ms. Each
        // call returns a new throttled stream over the same subject.
        return clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public TimeRangeAdapter(Context context) {
        super(context, R.layout.item_recharge_time_range, new ArrayList());
        clickSubject = PublishSubject.create();
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // The listener is set again on every bind, so a recycled holder reports the month it
        // currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubject.onNext(item);
            }
        });
        holder.setText(R.id.tvRange, item);
    }

}
