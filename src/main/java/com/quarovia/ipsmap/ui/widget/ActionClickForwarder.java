/*
 * Click listener that hands each click, with the name-input listener captured at creation, to
 * ShareNameDialog.onActionClick, so the dialog decides what the click does.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

/**
 * 将点击事件转发给 ShareNameDialog
 *
 */
final class ActionClickForwarder implements View.OnClickListener{
    private final ShareNameDialog outer;
    private final ShareNameDialog.OnNameInputListener listener;

    private ActionClickForwarder(ShareNameDialog outer, ShareNameDialog.OnNameInputListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(ShareNameDialog outer, ShareNameDialog.OnNameInputListener listener) {
        return new ActionClickForwarder(outer, listener);
    }


    @Override
    public void onClick(View v) {
        outer.onActionClick(listener, v);
    }
}
