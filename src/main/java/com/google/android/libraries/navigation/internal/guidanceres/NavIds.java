/*
 * Collects view ID constants for header, prompt, notification and speed views, each equal to its
 * R.id value. Code looks views up with findViewById on an inflated hierarchy, and an ID finds a
 * view only if the inflated layout declares it.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/** Constants for views used by the navigation. */
public final class NavIds {

  /**
   * findViewById returns null when the current hierarchy has no view with this ID, so a lookup
   * against the wrong layout fails at run time rather than at compile time.
   */
  public static final int navSheetContent = R.id.nav_sheet_content;
  public static final int navigationHeader = R.id.navigation_header;
  public static final int navigationStepcuesecondlineTextbox =
      R.id.navigation_stepcuesecondline_textbox;
  public static final int navigationStepcuefirstlineTextbox = R.id.navigation_stepcuefirstline_textbox;
  public static final int navigationMenuButton = R.id.navigation_menu_button;
  public static final int navigationMicrophone = R.id.navigation_microphone;
  public static final int navigationPrompt = R.id.navigation_prompt;
  public static final int navigationPromptConfirmation = R.id.navigation_prompt_confirmation;
  public static final int stepCueHeader = R.id.step_cue_header;
  public static final int stepCueHeaderPrimaryCard = R.id.step_cue_header_primary_card;
  public static final int laneGuidanceSecondaryCard = R.id.lane_guidance_secondary_card;
  public static final int thenInstructionSecondaryCard = R.id.then_instruction_secondary_card;
  public static final int navigationPromptIconAndText = R.id.navigation_prompt_icon_and_text;
  public static final int promptButtonExpansionBox = R.id.prompt_button_expansion_box;
  public static final int promptButtonExpansionText = R.id.prompt_button_expansion_text;
  public static final int stepCueIconPanel = R.id.step_cue_icon_panel;
  public static final int longStepCueText = R.id.long_step_cue_text;
  public static final int stepCueText = R.id.step_cue_text;

  /**
   * If these views sit in a notification built from RemoteViews, they are addressed by ID through
   * calls such as setTextViewText, because the app holds no View objects for them.
   */
  public static final int navNotificationIcon = R.id.nav_notification_icon;
  public static final int navTitle = R.id.nav_title;
  public static final int navDescription = R.id.nav_description;
  public static final int navTime = R.id.nav_time;


  /**
   * The same ID can appear in several layouts, and findViewById does a depth-first search of the
   * hierarchy and returns the first match, so duplicates in one tree resolve to the earliest view.
   */
  public static final int dismissNav = R.id.dismiss_nav;
  public static final int notificationContainer = R.id.notification_container;
  public static final int notificationBottomContentLine =
      R.id.notification_bottom_content_line;
  public static final int notificationDivider = R.id.notification_divider;

  /**
   * Each notification variant has its own container and icon IDs, so code that updates one variant
   * must use that variant's set and not the expanded-notification IDs.
   */
  public static final int lockscreenNotificationContainer =
      R.id.lockscreen_notification_container;
  public static final int lockscreenNotificationIcon =
      R.id.lockscreen_notification_icon;
  public static final int lockscreenDirections = R.id.lockscreen_directions;
  public static final int lockscreenOneliner = R.id.lockscreen_oneliner;
  public static final int lockscreenEta = R.id.lockscreen_eta;

  public static final int headsUpNotificationContainer = R.id.heads_up_notification_container;
  public static final int headsUpNotificationIcon = R.id.heads_up_notification_icon;
  public static final int headsUpLocation = R.id.heads_up_location;
  public static final int headsUpDistance = R.id.heads_up_distance;

  /**
   * Speedometer and speed limit are separate IDs, so updating one view leaves the other untouched.
   */
  public static final int speedometer = R.id.speedometer;
  public static final int speedLimit = R.id.speed_limit;
}
