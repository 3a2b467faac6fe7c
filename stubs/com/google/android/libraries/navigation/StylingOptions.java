// Stand-in for the Navigation SDK's StylingOptions (the SDK is not served): the colours that
// NavigationView.setStylingOptions applies to the navigation chrome. Unset colours stay null.
package com.google.android.libraries.navigation;

/**
 * NavigationView only stores these, so no colour is ever painted; the SDK themes its header and
 * chrome with them.
 */
public class StylingOptions {
  Integer primaryDayModeThemeColor;
  Integer primaryNightModeThemeColor;
  Integer secondaryDayModeThemeColor;
  Integer secondaryNightModeThemeColor;
  Integer headerLargeManeuverIconColor;
  Integer headerSmallManeuverIconColor;
  Integer headerNextStepTextColor;
  Integer headerDistanceValueTextColor;
  Integer headerDistanceUnitsTextColor;
  Integer headerInstructionsTextColor;

  public StylingOptions primaryDayModeThemeColor(int color) {
    primaryDayModeThemeColor = color;
    return this;
  }

  public StylingOptions primaryNightModeThemeColor(int color) {
    primaryNightModeThemeColor = color;
    return this;
  }

  public StylingOptions secondaryDayModeThemeColor(int color) {
    secondaryDayModeThemeColor = color;
    return this;
  }

  public StylingOptions secondaryNightModeThemeColor(int color) {
    secondaryNightModeThemeColor = color;
    return this;
  }

  public StylingOptions headerLargeManeuverIconColor(int color) {
    headerLargeManeuverIconColor = color;
    return this;
  }

  public StylingOptions headerSmallManeuverIconColor(int color) {
    headerSmallManeuverIconColor = color;
    return this;
  }

  public StylingOptions headerNextStepTextColor(int color) {
    headerNextStepTextColor = color;
    return this;
  }

  public StylingOptions headerDistanceValueTextColor(int color) {
    headerDistanceValueTextColor = color;
    return this;
  }

  public StylingOptions headerDistanceUnitsTextColor(int color) {
    headerDistanceUnitsTextColor = color;
    return this;
  }

  public StylingOptions headerInstructionsTextColor(int color) {
    headerInstructionsTextColor = color;
    return this;
  }
}
