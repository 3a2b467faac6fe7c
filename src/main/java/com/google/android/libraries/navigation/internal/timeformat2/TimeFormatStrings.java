/*
 * Aliases four Android string resource ids, for arrival-time labels and a time format pattern, as
 * static int fields.
 */
package com.google.android.libraries.navigation.internal.timeformat2;

import com.google.android.libraries.navigation.R;

public final class TimeFormatStrings {
  public static final int etaLabel = R.string.ESTIMATED_TIME_OF_ARRIVAL;
  public static final int etaShortLabel = R.string.ESTIMATED_TIME_OF_ARRIVAL_SHORT;
  public static final int etaWithTimeZoneLabel = R.string.ESTIMATED_TIME_OF_ARRIVAL_WITH_TIME_ZONE;
  public static final int timeFormat = R.string.TBP_TIME_FORMAT_STRING;
}
