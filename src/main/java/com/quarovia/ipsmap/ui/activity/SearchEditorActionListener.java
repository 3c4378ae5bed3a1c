/*
 * Adapts IpsSearchActivity's static onEditorAction to the TextView listener interface, binding the
 * activity at creation so each event reaches it.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener that forwards every action of the search field to
 * IpsSearchActivity.onEditorAction.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final IpsSearchActivity activity;

    private SearchEditorActionListener(IpsSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from create.
     */
    public static TextView.OnEditorActionListener create(IpsSearchActivity activity) {
        return new SearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The result passes back unchanged; true tells TextView the action was handled.
        return IpsSearchActivity.onEditorAction(activity, view, actionId, event);
    }
}
