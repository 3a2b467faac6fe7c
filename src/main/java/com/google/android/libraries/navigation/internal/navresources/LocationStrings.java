/*
 * Names the string resource ids for the GPS-signal-lost callout and the location-not-yet-available
 * message.
 */
package com.google.android.libraries.navigation.internal.navresources;

import com.google.android.libraries.navigation.R;

public final class LocationStrings {

  public static final int gpsSignalLostCalloutText = R.string.GPS_SIGNAL_LOST_CALLOUT_TEXT;
  public static final int locationNotYetAvailable = R.string.LOCATION_NOT_YET_AVAILABLE;
}
