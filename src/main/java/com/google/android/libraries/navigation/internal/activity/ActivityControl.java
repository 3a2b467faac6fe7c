/*
 * Maps each of three activity controls to the integer number of its matching
 * ActivityControls.Control proto constant, kept in the public value field.
 */
package com.google.android.libraries.navigation.internal.activity;

import com.google.android.libraries.navigation.internal.proto.ActivityControls;

/** Activity controls. */
public enum ActivityControl {
  WEB_AND_APP_ACTIVITY(ActivityControls.Control.WEB_AND_APP.number),
  LOCATION_HISTORY(ActivityControls.Control.LOCATION_HISTORY.number),
  LOCATION_REPORTING(ActivityControls.Control.LOCATION_REPORTING.number);

  public final int value;

  ActivityControl(int value) {
    this.value = value;
  }
}
