/*
 * Reads the location settings once and reports whether any of its four mode fields maps to ON,
 * checking them in order and returning at the first match.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientinfo.LocationState;
import com.google.android.libraries.navigation.internal.settings.SettingsReader;

/** Checks whether any of the location setting modes is on. */
public class LocationSettingsChecker {

  public static boolean isLocationOn(Context context) {
    LocationState.Settings settings = SettingsReader.read(context);
    // When forNumber gives null for a number with no matching mode, the mode is treated as
    // UNKNOWN, so it counts as off instead of failing the comparison.
    LocationState.Settings.Mode firstMode = LocationState.Settings.Mode.forNumber(settings.firstMode);
    if ((firstMode == null ? LocationState.Settings.Mode.UNKNOWN : firstMode)
        == LocationState.Settings.Mode.ON) {
      return true;
    }
    LocationState.Settings.Mode secondMode =
        LocationState.Settings.Mode.forNumber(settings.secondMode);
    if ((secondMode == null ? LocationState.Settings.Mode.UNKNOWN : secondMode)
        == LocationState.Settings.Mode.ON) {
      return true;
    }
    LocationState.Settings.Mode thirdMode = LocationState.Settings.Mode.forNumber(settings.thirdMode);
    if ((thirdMode == null ? LocationState.Settings.Mode.UNKNOWN : thirdMode)
        == LocationState.Settings.Mode.ON) {
      return true;
    }
    LocationState.Settings.Mode fourthMode =
        LocationState.Settings.Mode.forNumber(settings.fourthMode);
    // Reached only when the first three modes are not ON, so the fourth alone decides the result.
    return (fourthMode == null ? LocationState.Settings.Mode.UNKNOWN : fourthMode)
        == LocationState.Settings.Mode.ON;
  }
}
