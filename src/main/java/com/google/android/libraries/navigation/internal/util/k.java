/*
 * Contract built on Android's text-to-speech types. It accepts an UtteranceProgressListener and a
 * TextToSpeech.OnInitListener, takes locales and a float rate, and returns int codes from most of
 * its calls.
 */
package com.google.android.libraries.navigation.internal.util;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public interface k {

  int a(String text, com.google.android.libraries.navigation.internal.eo.g_2 volume, String volumeKey, String utteranceId);

  int a(UtteranceProgressListener listener);

  int a();

  int a(Locale locale);

  void a(TextToSpeech.OnInitListener onInitListener);

  int b(Locale locale);

  Locale b();

  boolean a(String voice);

  void a(float rate);
}
