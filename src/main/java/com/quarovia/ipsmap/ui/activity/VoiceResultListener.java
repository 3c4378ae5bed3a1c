/*
 * Adapts IpsSearchActivity's static searchByVoice to the VoiceListener callback, holding the
 * activity given to create so each result reaches it.
 */
package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.base.PresenterActivity;

/**
 * Passes the recognized text of a voice search to IpsSearchActivity.searchByVoice.
 */
final class VoiceResultListener implements PresenterActivity.VoiceListener {
    private final IpsSearchActivity activity;

    private VoiceResultListener(IpsSearchActivity activity) {
        this.activity = activity;
    }

    public static PresenterActivity.VoiceListener create(IpsSearchActivity activity) {
        return new VoiceResultListener(activity);
    }

    @Override
    public void onVoiceResult(String text) {
        // The text goes on as received, with no null or empty check here.
        IpsSearchActivity.searchByVoice(activity, text);
    }
}
