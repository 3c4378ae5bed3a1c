/*
 * Provides a RecyclerView adapter that always reports exactly one item: a TipView that fills its
 * parent. The tip text is fixed when the adapter is built and written into the view when the
 * holder is created. onBindViewHolder does nothing, so each created view keeps the text given to
 * the constructor.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 队列状态展示部分，只有一条提示信息
 */

public class QueueStatusBlock extends RecyclerView.Adapter {

    private int position;
    private String tipText;

    public QueueStatusBlock(int position, String tipText) {
        this.position = position;
        this.tipText = tipText;
    }

    class TipViewHolder extends RecyclerView.ViewHolder {

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The text is set here at creation time, because binding does nothing.
        TipView tipView = new TipView(parent.getContext());
        tipView.setTip(tipText);
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new TipViewHolder(tipView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is always 1, whatever tipText holds, including null.
        return 1;
    }
}
