package com.belvalin.android.mobilerenji.util;

import android.view.View;

/**
 * Click listener whose callback callers override as onViewClick or as onClicked; onClick reaches
 * whichever one is overridden.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onClicked(v);
    }

    public void onClicked(View v) {
    }
}
