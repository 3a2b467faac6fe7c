package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.os.Vibrator;

import com.google.android.libraries.navigation.internal.guidance.DropdownAction;
import com.google.android.libraries.navigation.internal.routing3.RenderContext;
import com.google.android.libraries.navigation.internal.routing3.RouteAlert;

/** Plays a vibration pattern for a given navigation state. */
final class VibrationPatternSelector implements SpeechSessionFactory {

  private final Vibrator vibrator;
  /**
   * Arrays alternate wait and vibrate durations in milliseconds, starting with a wait; here 0 +
   * 200 + 300 + 200 + 300 + 500 gives 1500 ms in total.
   */
  private static final long[] successPattern = {
    0,
    200,
    // Wait for 0.3s, vibrate for 0.2s, wait for 0.3s, then vibrate for 0.5s.
    300, 200, 300, 500
  };

  private static final long[] warningPattern = {
    0,
    500,
    // Wait for 0.3s, vibrate for 0.2s, wait for 0.3s, then vibrate for 0.2s.
    300, 200, 300, 200
  };
  private static final long[] defaultPattern =
      new long[] {
      0,
      200,
      // Wait for 0.3s, vibrate for 0.2s, wait for 0.3s, then vibrate for 0.2s.
      300, 200, 300, 200,
    };
  /**
   * Total length is 0 + 1500 + 500 + 1500 = 3500 ms, the longest pattern.
   */
  private static final long[] errorPattern = {
    // Wait for 0s, then vibrate for 1.5s, wait for 0.5s then vibrate for another 1.5s.
    0, 1500, 500, 1500
  };

  private static final long[] silentPattern = {500, 0};

  public VibrationPatternSelector(Vibrator vibrator) {
    this.vibrator = vibrator;
  }

  /**
   * The implementation creates a Vibrator backed Cue, but only for requests that carry an alert.
   */
  @Override
  public final Cue startSession(DropdownAction request) {
    // Requests without an alert produce no cue, so callers must handle null.
    if (request.alert == null) {
      return null;
    }
    long[] pattern = selectPattern(request.status, request.alert.getAlert());
    return new VibrationCue(vibrator, pattern);
  }

  /** Selects the appropriate vibration pattern for the given event and navigation state. */
  private static long[] selectPattern(DropdownAction.Status state, RouteAlert alert) {
    // The error status takes precedence over the alert, including a null or non-urgent one.
    if (state == DropdownAction.Status.ERROR) {
      return errorPattern;
    }
    if (alert == null || !RenderContext.isUrgent(alert.urgent)) {
      return silentPattern;
    }
    // Chosen by the ordinal of the alert level, so reordering that enum changes which pattern
    // plays; ordinals above 1 share the default pattern.
    switch (alert.level.ordinal()) {
      case 0:
        return successPattern;
      case 1:
        return warningPattern;
      default:
        return defaultPattern;
    }
  }

  @Override
  public final void release() {}
}
