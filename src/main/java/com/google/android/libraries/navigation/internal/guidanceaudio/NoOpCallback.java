/*
 * An empty Utterance handle that VoiceEngine returns when it refuses a request before building any
 * session.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;

final class NoOpCallback implements SpeechPlayer.Utterance {
  public NoOpCallback() {}
}
