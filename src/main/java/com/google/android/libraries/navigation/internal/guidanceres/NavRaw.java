/*
 * Gives named access to raw resource IDs for sound, image, icon and animation files kept in
 * res/raw. A raw resource is stored as plain bytes, so callers open it with
 * Resources.openRawResource as an InputStream, or hand the ID to a player such as
 * MediaPlayer.create, and decode it in whatever format the file holds.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for raw files used by the navigation.
 */
public final class NavRaw {

  /**
   * openRawResource returns a new stream on each call, which the caller must close, and throws
   * Resources.NotFoundException if the ID does not resolve.
   */
  public static final int daLaneguidanceTick = R.raw.da_laneguidance_tick;
  public static final int daNavigationChimesPahDee = R.raw.da_navigation_chimes_pah_dee;
  public static final int daNavigationChimesPahDum = R.raw.da_navigation_chimes_pah_dum;

  /**
   * This lane set and the da-prefixed lane set below are separate resources with matching
   * suffixes; nothing here links a pair, so editing one file leaves its counterpart unchanged.
   */
  public static final int laneUturn = R.raw.lane_uturn;
  public static final int laneSharp = R.raw.lane_sharp;
  public static final int laneStub = R.raw.lane_stub;
  public static final int laneSlight = R.raw.lane_slight;
  public static final int laneSlightTall = R.raw.lane_slight_tall;
  public static final int laneStraight = R.raw.lane_straight;
  public static final int laneStraightTall = R.raw.lane_straight_tall;
  public static final int laneDots = R.raw.lane_dots;
  public static final int laneNormal = R.raw.lane_normal;
  /**
   * The field name ends in Plain but the resource is lane_normal_short, so search by the resource
   * name when tracing it.
   */
  public static final int laneNormalShortPlain = R.raw.lane_normal_short;
  public static final int laneSharpShort = R.raw.lane_sharp_short;
  public static final int laneUturnShort = R.raw.lane_uturn_short;

  public static final int pegmanWeightlift = R.raw.pegman_weightlift;

  /**
   * MediaPlayer.create returns null when the data cannot be prepared, so a caller playing these by
   * ID must handle a null player.
   */
  public static final int daPrepare = R.raw.da_prepare;
  public static final int daAct = R.raw.da_act;
  public static final int daError = R.raw.da_error;

  /**
   * Each of these sound IDs is independent, and nothing here picks which one plays.
   */
  public static final int daTrafficReportTahLahLah = R.raw.da_traffic_report_tah_lah_lah;
  public static final int daTrafficReportTooLoo = R.raw.da_traffic_report_too_loo;
  public static final int daTrafficReportDringDring = R.raw.da_traffic_report_dring_dring;
  public static final int daTrafficReportDingDee = R.raw.da_traffic_report_ding_dee;
  public static final int daTrafficReportDingDong = R.raw.da_traffic_report_ding_dong;
  public static final int daTrafficReportDingDah = R.raw.da_traffic_report_ding_dah;

  public static final int daLaneUturnShort = R.raw.da_lane_uturn_short;
  public static final int daLaneUturn = R.raw.da_lane_uturn;
  public static final int daLaneSharpShort = R.raw.da_lane_sharp_short;
  public static final int daLaneSharp = R.raw.da_lane_sharp;
  public static final int daLaneStub = R.raw.da_lane_stub;
  public static final int daLaneSlight = R.raw.da_lane_slight;
  public static final int daLaneSlightTall = R.raw.da_lane_slight_tall;
  public static final int daLaneStraight = R.raw.da_lane_straight;
  public static final int daLaneStraightTall = R.raw.da_lane_straight_tall;
  public static final int daLaneDots = R.raw.da_lane_dots;
  public static final int daLaneNormal = R.raw.da_lane_normal;
  public static final int daLaneNormalShort = R.raw.da_lane_normal_short;

  public static final int navigationPopupGenericBadge = R.raw.navigation_popup_generic_badge;

  /**
   * Being raw, each of these is just bytes, and its format is known only from how the caller
   * decodes it.
   */
  public static final int androidAutoPromoImage = R.raw.android_auto_promo_image;
  public static final int silence = R.raw.silence;
  public static final int testSound = R.raw.test_sound;

  public static final int chevron = R.raw.chevron;

  public static final int enroutePromoLottie = R.raw.enroute_promo_lottie;

  public static final int quDaMenuSatellite = R.raw.qu_da_menu_satellite;
  public static final int quDaMenuTraffic = R.raw.qu_da_menu_traffic;

  /**
   * Light and Dark variants are separate IDs with no selection logic here, so the caller decides
   * by theme.
   */
  public static final int icCheckpoint = R.raw.ic_checkpoint;
  public static final int icCheckpointDark = R.raw.ic_checkpoint_dark;

  public static final int icTripProgressBarCurrentPosition = R.raw.ic_trip_progress_bar_current_position;
  public static final int icTripProgressBarFinalDestination = R.raw.ic_trip_progress_bar_final_destination;

  /**
   * Raw resources are not density-scaled by the resource system, so the 24dp or 32dp size is
   * chosen only by which ID the caller uses.
   */
  public static final int icModVolumeAlert24dp = R.raw.ic_mod_volume_alert_24dp;
  public static final int icModVolumeAlert32dp = R.raw.ic_mod_volume_alert_32dp;
  public static final int icModVolumeOff24dp = R.raw.ic_mod_volume_off_24dp;
  public static final int icModVolumeOff32dp = R.raw.ic_mod_volume_off_32dp;
  public static final int icModVolumeUp24dp = R.raw.ic_mod_volume_up_24dp;
  public static final int icModVolumeUp32dp = R.raw.ic_mod_volume_up_32dp;

  public static final int icQuAlternateRouteV2 = R.raw.ic_qu_alternate_route_v2;
  public static final int icQuAlternateRouteV2Night = R.raw.ic_qu_alternate_route_v2_night;

  public static final int icQuThumbUpV2 = R.raw.ic_qu_thumb_up_v2;
  public static final int icQuThumbUpV2Night = R.raw.ic_qu_thumb_up_v2_night;
}
