/*
 * Click listener that passes each click, with the name-input listener given at creation, to
 * ShareNameDialog.onButtonClick, leaving the handling to the dialog.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

/**
 * 将点击事件转发给 ShareNameDialog
 *
 */

final class ButtonClickForwarder implements View.OnClickListener {
    private final ShareNameDialog outer;
    private final ShareNameDialog.OnNameInputListener listener;

    private ButtonClickForwarder(ShareNameDialog outer, ShareNameDialog.OnNameInputListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnClickListener create(ShareNameDialog outer, ShareNameDialog.OnNameInputListener listener) {
        return new ButtonClickForwarder(outer, listener);
    }

    @Override
    public void onClick(View v) {
        outer.onButtonClick(listener, v);
    }
}
