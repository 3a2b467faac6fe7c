/*
 * Re-exports string resource IDs from the generated R class as public static int fields whose
 * names are the upper-case resource names in camelCase, for example MAP_COPYRIGHTS_FULL becomes
 * mapCopyrightsFull. Callers resolve the text through a Resources or Context lookup with the ID.
 */
package com.google.android.libraries.navigation.internal.resources5;

import com.google.android.libraries.navigation.R;

/** String resource IDs. */
public final class StringIds {
  public static final int assistedDrivingCalloutText =
      R.string.ASSISTED_DRIVING_CALLOUT_TEXT;

  /**
   * The two compass strings sit alongside the COMPASS_ACCESSIBILITY_BEARING plurals ID in
   * PluralIds.
   */
  public static final int compassAccessibilityFollow =
      R.string.COMPASS_ACCESSIBILITY_FOLLOW;

  public static final int compassAccessibilityNorthUp =
      R.string.COMPASS_ACCESSIBILITY_NORTH_UP;

  public static final int distanceToTripLevelNotice =
      R.string.DISTANCE_TO_TRIP_LEVEL_NOTICE;

  /**
   * The even-only and odd-only callout texts are separate resources, so each must be translated
   * and edited on its own.
   */
  public static final int evenOnlyTravelRestrictionCalloutText =
      R.string.EVEN_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  /**
   * The vote-count strings come in bucket long and short forms plus one plain long form, and there
   * is no plain short form.
   */
  public static final int incidentVoteCountBucketLong =
      R.string.INCIDENT_VOTE_COUNT_BUCKET_LONG;

  public static final int incidentVoteCountBucketShort =
      R.string.INCIDENT_VOTE_COUNT_BUCKET_SHORT;

  public static final int incidentVoteCountLong =
      R.string.INCIDENT_VOTE_COUNT_LONG;

  public static final int jamcidentDelayTime =
      R.string.JAMCIDENT_DELAY_TIME;

  public static final int manilaTravelRestrictionCalloutText =
      R.string.MANILA_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  public static final int mapCopyrightsFull =
      R.string.MAP_COPYRIGHTS_FULL;

  public static final int mapCopyrightsGoogleOnly =
      R.string.MAP_COPYRIGHTS_GOOGLE_ONLY;

  public static final int mapCopyrightsImageryOnly =
      R.string.MAP_COPYRIGHTS_IMAGERY_ONLY;

  public static final int mapCopyrightsMapDataOnly =
      R.string.MAP_COPYRIGHTS_MAP_DATA_ONLY;

  public static final int oddOnlyTravelRestrictionCalloutText =
      R.string.ODD_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  /**
   * The reroute callout has separate resources for the current and the new route.
   */
  public static final int rerouteCalloutCurrent =
      R.string.REROUTE_CALLOUT_CURRENT;

  public static final int rerouteCalloutNew =
      R.string.REROUTE_CALLOUT_NEW;

  public static final int rodizioTravelRestrictionCalloutText =
      R.string.RODIZIO_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  public static final int routeAroundClosureCalloutClosed =
      R.string.ROUTE_AROUND_CLOSURE_CALLOUT_CLOSED;

  public static final int routeAroundTrafficCalloutFaster =
      R.string.ROUTE_AROUND_TRAFFIC_CALLOUT_FASTER;

  /**
   * The three stepthrough strings cover boarding, getting off and transferring as separate
   * resources.
   */
  public static final int transitStepthroughBoardTransportationAt =
      R.string.TRANSIT_STEPTHROUGH_BOARD_TRANSPORTATION_AT;

  public static final int transitStepthroughGetOffAt =
      R.string.TRANSIT_STEPTHROUGH_GET_OFF_AT;

  public static final int transitStepthroughTransferTransportationAt =
      R.string.TRANSIT_STEPTHROUGH_TRANSFER_TRANSPORTATION_AT;

  /**
   * The transfer description has a plain form and a form named for an express type, each with its
   * own resource.
   */
  public static final int transitTransferDescription =
      R.string.TRANSIT_TRANSFER_DESCRIPTION;

  public static final int transitTransferDescriptionWithExpressType =
      R.string.TRANSIT_TRANSFER_DESCRIPTION_WITH_EXPRESS_TYPE;
}
