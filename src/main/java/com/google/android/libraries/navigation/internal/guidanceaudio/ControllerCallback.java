/*
 * Forwards the speech queue's completion signal to VoiceEngine.onPolicyChanged, which drops any
 * session whose trigger the queue now blocks.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.ur.SpeechQueue;

final class ControllerCallback implements SpeechQueue.OnDoneListener {
  private final VoiceEngine engine;

  public ControllerCallback(VoiceEngine engine) {
    this.engine = engine;
  }

  @Override
  public final void onDone() {
    engine.onPolicyChanged();
  }
}
