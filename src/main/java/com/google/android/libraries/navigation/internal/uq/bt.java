/*
 * Creates a TextToSpeech directly through the Android constructor. The listener receives the
 * engine's init status, and defaultEngine selects the engine package.
 */
package com.google.android.libraries.navigation.internal.uq;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class bt implements bu {
    @Override
    public TextToSpeech a(Context context, TextToSpeech.OnInitListener listener, String defaultEngine) {
        return new TextToSpeech(context, listener, defaultEngine);
    }
}
