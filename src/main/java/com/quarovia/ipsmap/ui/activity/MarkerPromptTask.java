/*
 * Defers one preview-prompt attempt: the listener and marker are bound when the task is built, so
 * a later run acts on that same marker object.
 */
package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.navigation.MarkerItem;

/**
 * Captures the marker when created and passes it to NavigationRoutingListener.playPreviewPrompt when run.
 */
final class MarkerPromptTask implements Runnable {
    private final NavigationRoutingListener owner;
    private final MarkerItem item;

    private MarkerPromptTask(NavigationRoutingListener owner, MarkerItem item) {
        this.owner = owner;
        this.item = item;
    }

    public static Runnable create(NavigationRoutingListener owner, MarkerItem item) {
        return new MarkerPromptTask(owner, item);
    }

    @Override
    public void run() {
        // playPreviewPrompt does nothing for non-preview markers; for preview markers it sets
        // previewPromptReady back to true.
        NavigationRoutingListener.playPreviewPrompt(owner, item);
    }
}
