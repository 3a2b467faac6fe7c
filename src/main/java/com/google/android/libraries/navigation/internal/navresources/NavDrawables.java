/*
 * Collects drawable resource ids for the navigation chevrons, compass button, location dots and
 * cones as named constants. Many images come in related sets: a day and a night version, a blue
 * and a grey version per travel mode, and cones in four variants numbered 60, 90, 120 and 150,
 * each with a satellite counterpart.
 */
package com.google.android.libraries.navigation.internal.navresources;

import com.google.android.libraries.navigation.R;

public final class NavDrawables {
  /**
   * The compass button has separate ids for day and night; nothing here switches between them.
   */
  public static final int compassButtonSelector = R.drawable.button_compass_selector;
  public static final int compassButtonNightSelector = R.drawable.button_compass_night_selector;
  public static final int checkCircleWhite24 = R.drawable.quantum_ic_check_circle_blank_white_24;
  public static final int gpsNotFixedGrey18 = R.drawable.quantum_ic_gps_not_fixed_grey600_18;
  /**
   * Chevrons split into bearingless and regular families, each with a night id, and the regular
   * family adds a disc image for both modes.
   */
  public static final int bearinglessChevron = R.drawable.bearingless_navigation_chevron;
  public static final int bearinglessChevronNight = R.drawable.bearingless_navigation_chevron_night;
  /**
   * Only a night version of the GPS-lost disc is listed here, while the bearingless GPS-lost
   * chevron below has no night id.
   */
  public static final int gpsLostChevronNightDisc = R.drawable.chevron_gpslost_night_disc;
  public static final int chevron = R.drawable.chevron_navigation_chevron;
  public static final int chevronNight = R.drawable.chevron_navigation_chevron_night;
  public static final int chevronDisc = R.drawable.chevron_navigation_disc;
  public static final int chevronDiscNight = R.drawable.chevron_navigation_disc_night;
  public static final int bearinglessGpsLostChevron =
      R.drawable.bearingless_gpslost_navigation_chevron;
  /**
   * The new dot set pairs a blue dot with a glow layer and adds a direction pointer plus a grey
   * dot.
   */
  public static final int newBlueDotGlow = R.drawable.new_blue_dot_glow;
  public static final int newBlueDot = R.drawable.new_blue_dot;
  public static final int newDirectionPointer = R.drawable.new_direction_pointer;
  public static final int newGreyDot = R.drawable.new_gray_dot;
  public static final int bluePulsatingDot = R.drawable.blue_dot_pulsate;
  public static final int ghostChevronNight = R.drawable.chevron_ghost_navigation_chevron_night;

  /**
   * Incognito has its own dot and glow, matching the blue dot and glow above.
   */
  public static final int incognitoDot = R.drawable.incognito_dot;
  public static final int incognitoDotGlow = R.drawable.incognito_dot_glow;

  public static final int walkingBlueDot = R.drawable.walking_blue_dot;
  public static final int walkingGreyDot = R.drawable.walking_grey_dot;
  public static final int bikingBlueDot = R.drawable.biking_blue_dot;
  public static final int bikingGreyDot = R.drawable.biking_grey_dot;
  /**
   * Driving is the only travel mode with a red dot in addition to blue and grey.
   */
  public static final int driveBlueDot = R.drawable.drive_blue_dot;
  public static final int driveRedDot = R.drawable.drive_red_dot;
  public static final int driveGreyDot = R.drawable.drive_grey_dot;
  public static final int taxiBlueDot = R.drawable.taxi_blue_dot;
  public static final int taxiGreyDot = R.drawable.taxi_grey_dot;
  public static final int twoWheelerBlueDot = R.drawable.two_wheeler_blue_dot;
  public static final int twoWheelerGreyDot = R.drawable.two_wheeler_grey_dot;
  public static final int whiteDot = R.drawable.white_dot;

  // blue dots
  public static final int blueArrow = R.drawable.blue_arrow;
  /**
   * The four cone ids differ only in the numeric suffix; the satellite group below repeats the
   * same four suffixes one for one.
   */
  public static final int blueCone60 = R.drawable.blue_cone_60;
  public static final int blueCone90 = R.drawable.blue_cone_90;
  public static final int blueCone120 = R.drawable.blue_cone_120;
  public static final int blueCone150 = R.drawable.blue_cone_150;

  public static final int blueCone60Satellite = R.drawable.blue_cone_60_satellite;
  public static final int blueCone90Satellite = R.drawable.blue_cone_90_satellite;
  public static final int blueCone120Satellite = R.drawable.blue_cone_120_satellite;
  public static final int blueCone150Satellite = R.drawable.blue_cone_150_satellite;

  // incognito dots
  public static final int incognitoArrow = R.drawable.incognito_arrow;
  /**
   * Incognito cones mirror the blue cones suffix for suffix, both plain and satellite.
   */
  public static final int incognitoCone60 = R.drawable.incognito_cone_60;
  public static final int incognitoCone90 = R.drawable.incognito_cone_90;
  public static final int incognitoCone120 = R.drawable.incognito_cone_120;
  public static final int incognitoCone150 = R.drawable.incognito_cone_150;

  public static final int incognitoCone60Satellite = R.drawable.incognito_cone_60_satellite;
  public static final int incognitoCone90Satellite = R.drawable.incognito_cone_90_satellite;
  public static final int incognitoCone120Satellite = R.drawable.incognito_cone_120_satellite;
  public static final int incognitoCone150Satellite = R.drawable.incognito_cone_150_satellite;

  /**
   * Travel-mode arrow and cones form a third parallel set with the same four suffixes and
   * satellite copies.
   */
  public static final int travelModeBlueArrow = R.drawable.travel_mode_blue_arrow;
  public static final int travelModeBlueCone60 = R.drawable.travel_mode_blue_cone_60;
  public static final int travelModeBlueCone90 = R.drawable.travel_mode_blue_cone_90;
  public static final int travelModeBlueCone120 = R.drawable.travel_mode_blue_cone_120;
  public static final int travelModeBlueCone150 = R.drawable.travel_mode_blue_cone_150;

  public static final int travelModeBlueCone60Satellite =
      R.drawable.travel_mode_blue_cone_60_satellite;
  public static final int travelModeBlueCone90Satellite =
      R.drawable.travel_mode_blue_cone_90_satellite;
  public static final int travelModeBlueCone120Satellite =
      R.drawable.travel_mode_blue_cone_120_satellite;
  public static final int travelModeBlueCone150Satellite =
      R.drawable.travel_mode_blue_cone_150_satellite;
}
