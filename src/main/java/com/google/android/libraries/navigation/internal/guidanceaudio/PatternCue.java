/*
 * Plays a vibration pattern as a cue through a ConfigProvider instead of audio. The pattern array
 * and target are wrapped once in a PatternEffect at construction, and each play passes that same
 * effect to the player.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.effects.PatternEffect;
import com.google.android.libraries.navigation.internal.haptics.ConfigProvider;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.output.VibrationOutput;

/** Vibrator-based cue output. */
final class PatternCue implements Cue {

  private static final Logger logger =
      Logger.create("com/google/android/libraries/navigation/internal/uq/cj");

  private final ConfigProvider player;
  private final PatternEffect pattern;

  public PatternCue(
      ConfigProvider player,
      long[] pattern,
      VibrationOutput.Request.Target target) {
    this.player = player;
    this.pattern = new PatternEffect(target, pattern);
  }

  @Override
  public final void play(TtsListenerRegistry ttsService) {
    // The registry is optional: this cue is removed from it before the player call and added back
    // after, and a null registry skips both steps.
    if (ttsService != null) {
      ttsService.removeListener(this);
    }

    player.play(pattern);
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
