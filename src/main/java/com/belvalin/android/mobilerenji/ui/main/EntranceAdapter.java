package com.belvalin.android.mobilerenji.ui.main;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoEntrance;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Grid of the service entrances: first VoEntrance.more() (ending in 更多), then, after
 * refreshEntrances, every entrance.
 */
public class EntranceAdapter extends RecyclerAdapter<VoEntrance> {

    private Subject<VoEntrance> clickRelay = PublishSubject.create();

    public EntranceAdapter(Context context) {
        super(context, R.layout.item_index_appendable_button, new ArrayList<>(VoEntrance.more()));
    }

    @Override
    protected void convert(ViewHolder holder, VoEntrance item, int position) {
        holder.setText(R.id.text, item.name())
                .setImage(R.id.image, item.pic);
        holder.getConvertView().setOnClickListener(v -> clickRelay.onNext(item));
    }

    /**
     * Taps on entrances, at most one per 300 ms.
     */
    public Observable<VoEntrance> debouncedClicks() {
        return clickRelay.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows every entrance instead of the short list.
     */
    public void refreshEntrances() {
        setData(new ArrayList<>(VoEntrance.all()));
    }
}
