package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.speech.tts.TextToSpeech;

import com.google.android.libraries.navigation.internal.ur.VolumeCallback;

import java.util.Locale;

/**
 * Callback that stores the {@code int} status reported by {@link android.speech.tts.TextToSpeech}
 * on the owning {@link TtsController} and lets it report the result to a wrapped
 * {@link com.google.android.libraries.navigation.internal.ur.VolumeCallback}.
 */
final class TtsInitCallback implements TextToSpeech.OnInitListener {
    private final TtsController controller;
    private final VolumeCallback callback;

    public TtsInitCallback(TtsController controller, VolumeCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        // The status is stored before dispatch, so a later setLanguage call can replay it from the
        // field.
        this.controller.status = status;
        // The locale is read at callback time, not when the callback was created.
        TtsController.dispatchInitResult(this.controller, status, Locale.getDefault(), this.callback);
    }
}
