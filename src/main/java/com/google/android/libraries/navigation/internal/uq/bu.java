/*
 * Lets callers obtain a TextToSpeech for a context, init listener and engine name; bt is the
 * implementation shown.
 */
package com.google.android.libraries.navigation.internal.uq;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public interface bu {
    TextToSpeech a(Context context, TextToSpeech.OnInitListener listener, String defaultEngine);
}
