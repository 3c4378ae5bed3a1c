/*
 * Binds each settlement to a row with its text fields and an embedded detail list, and publishes
 * row taps through a subject that the owner reads via clickEvents(). The nested list is shown only
 * when the settlement's detail list is present and its expanded flag is set. The fragment
 * therefore expands or collapses a row by changing those two fields and asking for a rebind.
 */
package com.belvalin.android.mobilerenji.ui.person.settlement;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoSettlement;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SettlementAdapter extends RecyclerAdapter<VoSettlement> {

    /**
     * A PublishSubject delivers a tap only to subscribers present at that moment, so taps made
     * before clickEvents() is subscribed are dropped.
     */
    private Subject<VoSettlement> detailClickSubject = PublishSubject.create();

    public SettlementAdapter(Context context) {
        super(context, R.layout.item_settlement, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoSettlement settlement, int itemPosition) {
        holder
                .setText(R.id.tvName, settlement.get科室名称())
                .setText(R.id.vDate, settlement.get日期())
                .setText(R.id.tvType, "收费：")
                .setText(R.id.tvCost, settlement.get金额());

        // The tap emits the entity itself rather than a position, so the receiver can change it
        // directly and then look up its index.
        holder.getItemView().setOnClickListener(v -> detailClickSubject.onNext(settlement));

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        // A new detail adapter is built on every bind, so no detail state carries over when a
        // recycled row is bound to another settlement.
        SettlementDetailAdapter detailAdapter = new SettlementDetailAdapter(recyclerView.getContext());
        recyclerView.setAdapter(detailAdapter);

        // The missing-list case and the collapsed case both set GONE explicitly, because a
        // recycled holder keeps the visibility left by its previous item.
        if (settlement.getList() == null) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (settlement.isExpanded()) {
                recyclerView.setVisibility(View.VISIBLE);
                detailAdapter.setData(settlement.getList());
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    // Item clicks, limited to one per 300 ms
    public Observable<VoSettlement> clickEvents() {
        return detailClickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }
}
