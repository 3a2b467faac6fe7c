/*
 * Re-exports drawable resource IDs from the generated R class as public static int fields, so code
 * in other packages can refer to these drawables through this class. Each field name is the
 * resource name in camelCase, for example blue_walking_dot_dim becomes blueWalkingDotDim. The
 * fields hold only integer IDs, and a drawable is still loaded through a Resources or Context
 * lookup with that ID.
 */
package com.google.android.libraries.navigation.internal.resources5;

import com.google.android.libraries.navigation.R;

/** Drawable resource IDs. */
public final class DrawableIds {
  /**
   * The walking-dot fields come in plain and Dim pairs for both the alternate and the
   * non-alternate dot, and only the non-alternate dot has a Night variant.
   */
  public static final int blueWalkingAlternateDot =
      R.drawable.blue_walking_alternate_dot;

  public static final int blueWalkingAlternateDotDim =
      R.drawable.blue_walking_alternate_dot_dim;

  public static final int blueWalkingDot =
      R.drawable.blue_walking_dot;

  public static final int blueWalkingDotDim =
      R.drawable.blue_walking_dot_dim;

  public static final int blueWalkingDotNight =
      R.drawable.blue_walking_dot_night;

  /**
   * The two cap fields map to separate resources, so replacing one drawable leaves the other
   * unchanged.
   */
  public static final int clientInjectedDefaultCap =
      R.drawable.client_injected_default_cap;

  public static final int defaultCap =
      R.drawable.default_cap;

  /**
   * The notice icons form two sets of three, one with the mod prefix and one without, and each set
   * covers alert, information and warning.
   */
  public static final int icModTransitNoticeAlert =
      R.drawable.ic_mod_transit_notice_alert;

  public static final int icModTransitNoticeInformation =
      R.drawable.ic_mod_transit_notice_information;

  public static final int icModTransitNoticeWarning =
      R.drawable.ic_mod_transit_notice_warning;

  public static final int icTransitNoticeAlert =
      R.drawable.ic_transit_notice_alert;

  public static final int icTransitNoticeInformation =
      R.drawable.ic_transit_notice_information;

  public static final int icTransitNoticeWarning =
      R.drawable.ic_transit_notice_warning;

  /**
   * The indeterminate-route dots follow the same plain, alternate and Dim pattern as the walking
   * dots, without a Night variant.
   */
  public static final int indeterminateRouteAlternateDot =
      R.drawable.indeterminate_route_alternate_dot;

  public static final int indeterminateRouteAlternateDotDim =
      R.drawable.indeterminate_route_alternate_dot_dim;

  public static final int indeterminateRouteDot =
      R.drawable.indeterminate_route_dot;

  public static final int indeterminateRouteDotDim =
      R.drawable.indeterminate_route_dot_dim;

  /**
   * measle is the base resource, and measleA through measleI map one to one to resources whose
   * suffix is the same lowercase letter.
   */
  public static final int measle =
      R.drawable.measle;

  public static final int measleA =
      R.drawable.measle_a;

  public static final int measleB =
      R.drawable.measle_b;

  public static final int measleC =
      R.drawable.measle_c;

  public static final int measleD =
      R.drawable.measle_d;

  public static final int measleE =
      R.drawable.measle_e;

  public static final int measleF =
      R.drawable.measle_f;

  public static final int measleG =
      R.drawable.measle_g;

  public static final int measleH =
      R.drawable.measle_h;

  public static final int measleI =
      R.drawable.measle_i;

  public static final int parkingMeasle =
      R.drawable.parking_measle;

  /**
   * pinA and pinB follow the lettered scheme of the measles, and the remaining pin fields each map
   * to one named pin resource.
   */
  public static final int pinA =
      R.drawable.pin_a;

  public static final int pinAdPurple =
      R.drawable.pin_ad_purple;

  public static final int pinB =
      R.drawable.pin_b;

  public static final int pinDirectionscard =
      R.drawable.pin_directionscard;

  public static final int pinEmptyIceberg =
      R.drawable.pin_empty_iceberg;

  public static final int pinIceberg =
      R.drawable.pin_iceberg;

  public static final int pinSanta =
      R.drawable.pin_santa;

  public static final int pinYellow =
      R.drawable.pin_yellow;

  public static final int startpointMeasle =
      R.drawable.startpoint_measle;

  public static final int transitpointMeasle =
      R.drawable.transitpoint_measle;

  public static final int whitePixel =
      R.drawable.white_pixel;
}
