package com.quarovia.ipsmap.navigation;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the guidance through the device's text-to-speech engine.
 */
public class VoicePlayer implements TextToSpeech.OnInitListener {

    private final TextToSpeech tts;
    private boolean ready;

    public VoicePlayer(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINESE);
        }
    }

    /**
     * Queues the text; unless force is set, nothing is said while something else is being said.
     * False when the text was not taken.
     */
    public boolean speak(String text, boolean force) {
        if (!ready || text == null) {
            return false;
        }
        if (!force && tts.isSpeaking()) {
            return false;
        }
        return tts.speak(text, TextToSpeech.QUEUE_ADD, null, text) == TextToSpeech.SUCCESS;
    }

    /**
     * Says the text at once, dropping what is queued; with interrupt also what is being said.
     */
    public boolean speakImmediately(String text, boolean interrupt) {
        if (!ready || text == null) {
            return false;
        }
        if (!interrupt && tts.isSpeaking()) {
            return tts.speak(text, TextToSpeech.QUEUE_ADD, null, text) == TextToSpeech.SUCCESS;
        }
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) == TextToSpeech.SUCCESS;
    }

    public void stop() {
        tts.stop();
    }

    public void release() {
        tts.shutdown();
    }
}
