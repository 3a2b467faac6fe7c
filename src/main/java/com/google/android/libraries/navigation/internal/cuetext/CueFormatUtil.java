package com.google.android.libraries.navigation.internal.cuetext;

import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.ui.RouteState;

/** Utility methods useful for formatting cue strings. */
public final class CueFormatUtil {

  /**
   * Returns a localized duration string in the {@link TimeFormatter.Style#STYLE_B} style, never
   * shorter than one minute.
   *
   * @param res Resources used for localization.
   * @param durationSeconds The duration, in seconds.
   * @param options Optional options to apply.
   * @return The duration represented as a localized and formatted string.
   */
  public static Spanned formatDurationText(Resources res, int durationSeconds,
                                           TextJoiner.Options options) {
    // Clamped to at least 60 seconds, so, for example, 20 s is formatted as one minute.
    return TimeFormatter.formatDuration(res, Math.max(durationSeconds, 60), TimeFormatter.Style.STYLE_B,
        options);
  }

  public static TrafficDelayInfo.DelayLevel getDelayMode(RouteState routeState, boolean hasPend) {
    // Without hasPend, traffic data is not read and the result is DELAY_NODATA.
    return hasPend ? routeState.trafficData.getDelayLevel() : TrafficDelayInfo.DelayLevel.DELAY_NODATA;
  }

  public static CharSequence formatCueOrEmpty(int delayS, AddressInfo.RegionType regionType,
      DurationFormatter formatter, TextJoiner.Options delayOptions,
      TextJoiner.Options fallbackOptions) {
    // A zero or negative delay yields an empty string, and the formatter is not called.
    return !isPositive(delayS) ? "" : formatter.format(delayS, regionType, true, true,
        delayOptions, fallbackOptions);
  }

  public static boolean isValid(RouteState routeState) {
    // -1 marks an unknown duration or distance. Either one being unknown makes the state invalid.
    return routeState.getDurationSeconds() != -1 && routeState.remainingDistanceMeters != -1;
  }

  private static boolean isPositive(int i) {
    return i > 0;
  }

}
