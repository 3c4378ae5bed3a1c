/*
 * Base for screens paired with a presenter. onCreate sets the layout, builds the presenter from
 * the first type argument, attaches the screen, then runs initView and initData. onDestroy
 * detaches the presenter and frees any speech recognizer. The class also wraps runtime permission
 * requests, calling onStoragePermissionGranted when a request comes back fully granted, and
 * one-shot voice input that hands the top result to a listener.
 */
package com.quarovia.ipsmap.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.quarovia.sdk.core.util.GenericUtils;
import com.quarovia.sdk.core.util.ToastUtil;

import java.util.ArrayList;

/**
 * Base of the map module's screens: sets the layout, creates the presenter named by the type
 * argument and attaches this screen to it as its view.
 */
public abstract class PresenterActivity<P extends Presenter> extends AppCompatActivity {

    protected Context context;
    protected P presenter;
    /**
     * Created on the first voice request and reused afterwards; destroyed and cleared in
     * onDestroy.
     */
    private SpeechRecognizer recognizer;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        presenter = GenericUtils.createTypeArgInstance(this, 0);
        // The null check lets a screen run without a presenter, in which case the presenter field
        // stays null for subclasses.
        if (presenter != null) {
            // Attached before initView and initData so both can already use the presenter with a
            // view in place.
            presenter.attachView(this);
        }
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detaching before the screen is destroyed makes later query results see
            // isViewAttached as false, so they are dropped.
            presenter.detachView();
        }
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.onDestroy();
    }

    protected boolean hasPermissions(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void requestPermissionsIfNeeded(int requestCode, String[] permissions) {
        // Asks for every given permission each time, whether or not it is already granted; the
        // answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which the platform sends when the request is cancelled, is treated as
        // not granted.
        if (grantResults.length == 0) {
            return;
        }
        // A single denial suppresses the callback. The request code is not checked, so any fully
        // granted request triggers it.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onStoragePermissionGranted();
    }

    /**
     * Called once the permissions asked for with requestPermissionsIfNeeded are all granted.
     */
    public void onStoragePermissionGranted() {
    }

    /**
     * Listens once and hands the best recognized text to the listener; a screen without speech
     * recognition on the device gets a toast instead.
     */
    protected void startVoiceRecognition(final VoiceListener listener) {
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            ToastUtil.showShort("speech recognition is not available");
            return;
        }
        if (recognizer == null) {
            // Reused across calls. The new listener set below replaces the previous one, so only
            // the latest caller receives results.
            recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        }
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // The first entry is the recognizer's top candidate. A missing or empty list calls
                // nothing.
                if (texts != null && !texts.isEmpty()) {
                    listener.onVoiceResult(texts.get(0));
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks for the free-form language model, which suits open search text.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    /**
     * Receives the text of a voice search.
     */
    public interface VoiceListener {
        void onVoiceResult(String text);
    }
}
