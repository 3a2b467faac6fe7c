/*
 * Reports, as boxed Booleans, whether traffic, incidents, speed limit and lane guidance show.
 */
package com.google.android.libraries.navigation.internal.guidancecard;

public interface VisibilityFlags {

  Boolean isTrafficVisible();

  Boolean isIncidentsVisible();

  Boolean isSpeedLimitVisible();

  Boolean isLaneGuidanceVisible();
}
