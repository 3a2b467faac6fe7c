package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.agx.d;

/**
 * Factory that supplies new {@link TextToSpeechFactory} instances.
 */
public final class TtsSessionFactory implements d {

    /** Returns a new {@link TextToSpeechFactory}. */
    @Override
    public final Object a() {
        // Each call builds a fresh instance, so no state is shared between callers.
        return new TextToSpeechFactory();
    }
}
