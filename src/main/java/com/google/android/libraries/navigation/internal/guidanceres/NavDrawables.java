/*
 * Gives the navigation code named handles for its drawable resource IDs, each equal to the
 * matching R.drawable value. Callers turn an ID into a Drawable through Resources or
 * ContextCompat. Nothing here loads or caches a drawable, or chooses between the paired variants.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for drawables used by the navigation.
 */
public final class NavDrawables {

  /**
   * An int here carries no resource type, so passing it to a lookup for some other resource type
   * still compiles and can only fail at run time.
   */
  public static final int icMicWhiteCircled48 = R.drawable.ic_mic_white_circled_48;
  /**
   * Day and Night variants are separate IDs, and nothing in this class selects one by theme, so
   * the caller must pass the right one for the current mode.
   */
  public static final int icQuNavAlternatesDay = R.drawable.ic_qu_nav_alternates_day;
  public static final int icQuNavAlternatesNight = R.drawable.ic_qu_nav_alternates_night;
  public static final int icQuNavClosebtnDay = R.drawable.ic_qu_nav_closebtn_day;
  public static final int icQuNavClosebtnNight = R.drawable.ic_qu_nav_closebtn_night;
  public static final int icQuNavOverflowDay32dp = R.drawable.ic_qu_nav_overflow_day_32dp;
  public static final int icQuSbTraffic = R.drawable.ic_qu_sb_traffic;

  public static final int icCompassNeedle = R.drawable.ic_compass_needle;
  public static final int icCompassNorth = R.drawable.ic_compass_north;
  public static final int icCompassNorthNight = R.drawable.ic_compass_north_night;
  public static final int icMicWhite32dp = R.drawable.ic_mic_white_32dp;
  public static final int icMicWhiteCircled = R.drawable.ic_mic_white_circled;

  // Navigation notification assets
  public static final int navNotificationDrawable = R.drawable.nav_notification_icon;

  public static final int icQuThenGreen = R.drawable.ic_qu_then_green;
  public static final int icQuThenGrey = R.drawable.ic_qu_then_grey;
  public static final int icQuThenGreenNight = R.drawable.ic_qu_then_green_night;
  public static final int icQuSwapHorizontal = R.drawable.ic_qu_swap_horizontal;
  public static final int navPromptAboveShadowRoundedCorners = R.drawable.nav_prompt_above_shadow_rounded_corners;

  /**
   * Loading one of these only creates the drawable; if it implements Animatable, it does not play
   * until start() is called.
   */
  public static final int animatedCheck = R.drawable.animated_check;
  public static final int animatedClose = R.drawable.animated_close;

  public static final int quShadowOpacity12 = R.drawable.qu_shadow_opacity12;

  public static final int animatedConfirmButton = R.drawable.animated_confirm_button;

  public static final int animatedDenyButton = R.drawable.animated_deny_button;

  public static final int icQuShadow135c = R.drawable.ic_qu_shadow_135c;

  /**
   * The three generic exit variants differ only in suffix, and nothing here maps a maneuver to one
   * of them, so the caller picks Left, Right or Unknown.
   */
  public static final int daGenericExitLeft = R.drawable.da_generic_exit_left;
  public static final int daGenericExitUnknown = R.drawable.da_generic_exit_unknown;
  public static final int daGenericExitRight = R.drawable.da_generic_exit_right;

  public static final int icResume = R.drawable.ic_resume;

  // Redesigned speedlimit sign assets.
  public static final int redesignedSpeedlimitNaBg = R.drawable.redesigned_speedlimit_na_bg;
  /**
   * Each background has its own Night ID, so the NA and World pairs give four IDs in all, and
   * choosing both region and theme is left to the caller.
   */
  public static final int redesignedSpeedlimitNaBgNight =
      R.drawable.redesigned_speedlimit_na_bg_night;
  public static final int redesignedSpeedlimitWorldBg =
      R.drawable.redesigned_speedlimit_world_bg;
  public static final int redesignedSpeedlimitWorldBgNight =
      R.drawable.redesigned_speedlimit_world_bg_night;
}
