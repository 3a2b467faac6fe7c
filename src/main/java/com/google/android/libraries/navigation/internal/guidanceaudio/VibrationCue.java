/*
 * Plays a stored pattern on the Android Vibrator as a cue that can overlap others and reports no
 * duration.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.os.Vibrator;

/** Vibrator-based cue output. */
public final class VibrationCue implements Cue {

  private final Vibrator vibrator;
  private final long[] pattern;

  public VibrationCue(Vibrator vibrator, long[] pattern) {
    this.vibrator = vibrator;
    this.pattern = pattern;
  }

  @Override
  public final void play(TtsListenerRegistry ttsService) {
    if (ttsService != null) {
      ttsService.removeListener(this);
    }
    // A repeat index of -1 makes Vibrator play the pattern once without looping; the array
    // alternates off and on times in milliseconds, starting with an off time.
    vibrator.vibrate(pattern, -1);
    if (ttsService != null) {
      ttsService.addListener(this);
    }
  }

  @Override
  public final void stop() {}

  @Override
  public final boolean canOverlap() {
    return true;
  }

  @Override
  public final long getDuration() {
    return -1L;
  }

  @Override
  public final CueSource getCueType() {
    return CueSource.NON_AUDIO;
  }
}
