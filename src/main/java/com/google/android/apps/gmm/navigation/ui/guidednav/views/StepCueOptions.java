/*
 * Groups gn.a_2.a_3 maneuver options with compact and mirrored flags in three final fields, which
 * the constructor sets once from its arguments.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

public final class StepCueOptions {

  public final com.google.android.libraries.navigation.internal.gn.a_2.a_3 maneuverOptions;

  public final boolean compact;

  public final boolean mirrored;

  public StepCueOptions(
      com.google.android.libraries.navigation.internal.gn.a_2.a_3 maneuverOptions,
      boolean compact,
      boolean mirrored) {
    this.maneuverOptions = maneuverOptions;
    this.compact = compact;
    this.mirrored = mirrored;
  }
}
