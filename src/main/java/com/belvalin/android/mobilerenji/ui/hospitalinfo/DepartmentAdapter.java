/*
 * Shows each department's name in a row and turns row taps into a stream. convert gives every
 * bound row a click listener that pushes its item into one shared subject, and throttledClicks
 * hands that subject to subscribers.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoDeptIntro;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DepartmentAdapter extends RecyclerAdapter<VoDeptIntro> {
    public DepartmentAdapter(Context context) {
        super(context, R.layout.item_department_hos_info, new ArrayList<>());
    }

    /**
     * A PublishSubject replays nothing, so taps made before anyone subscribes are lost; the
     * fragment subscribes right after it constructs the adapter.
     */
    private Subject<VoDeptIntro> clickSubject = PublishSubject.create();

    @Override
    protected void convert(ViewHolder holder, VoDeptIntro deptIntro, int position) {
        holder.setText(R.id.tvDept, deptIntro.getDept());
        holder.getItemView()
              .setOnClickListener(v -> clickSubject.onNext(deptIntro));
    }

    // clicked items, repeated clicks within 300 ms are dropped
    public Observable<VoDeptIntro> throttledClicks() {
        return clickSubject.throttleFirst(300, TimeUnit.MILLISECONDS);
    }
}
