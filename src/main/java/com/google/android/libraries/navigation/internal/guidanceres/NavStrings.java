/*
 * Maps the navigation code's string resource IDs to named constants, covering status messages,
 * spoken distance and arrival phrases, notification texts, prompt labels and accessibility
 * descriptions. Each is resolved through Resources.getString, which returns the text for the
 * current locale; getString(id, args) also runs it through String.format. The constants hold only
 * IDs, so the text lives in the resource files and can differ per locale without touching this
 * class.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for strings used by the navigation.
 */
public final class NavStrings {

  /**
   * Removing a resource breaks the build here, because the R field disappears; at run time,
   * getString throws Resources.NotFoundException for an ID with no string in the loaded resources.
   */
  public static final int daOffRoute = R.string.DA_OFF_ROUTE;
  public static final int daRerouting = R.string.DA_REROUTING;
  public static final int daDestinationReached = R.string.DA_DESTINATION_REACHED;
  public static final int daDataConnectionLost = R.string.DA_DATA_CONNECTION_LOST;

  /**
   * If a text holds format placeholders, getString(id) returns them literally, getString(id, args)
   * substitutes them, and too few arguments make String.format throw
   * MissingFormatArgumentException.
   */
  public static final int daConfirmStopText = R.string.DA_CONFIRM_STOP_TEXT;
  public static final int daExitNavigation = R.string.DA_EXIT_NAVIGATION;
  public static final int daThen = R.string.DA_THEN;
  public static final int daThenInstruction = R.string.DA_THEN_INSTRUCTION;
  public static final int daToward = R.string.DA_TOWARD;
  public static final int daOnto = R.string.DA_ONTO;
  public static final int daAt = R.string.DA_AT;
  public static final int daExitNumber = R.string.DA_EXIT_NUMBER;
  public static final int daExitName = R.string.DA_EXIT_NAME;
  /**
   * This class applies no splitting or parsing to these three strings; any structure in their text
   * is handled by whatever code reads them.
   */
  public static final int daRoutePrefixes = R.string.DA_ROUTE_PREFIXES;
  public static final int daRouteSuffixes = R.string.DA_ROUTE_SUFFIXES;
  public static final int daNameDelimiter = R.string.DA_NAME_DELIMITER;

  /**
   * Primary and secondary maneuver texts are separate IDs, and nothing here decides which one is
   * shown.
   */
  public static final int daStayOnRoadPrimary = R.string.DA_STAY_ON_ROAD_PRIMARY;
  public static final int daStayOnRoadSecondaryManeuver =
      R.string.DA_STAY_ON_ROAD_SECONDARY_MANEUVER;

  /**
   * These are plain strings, not plurals, so getString returns one fixed text for each regardless
   * of any count, while whole-number distances use the quantity-based IDs in NavPlurals.
   */
  public static final int daYourDestinationIsAQuarterMileAhead = R.string.DA_YOUR_DESTINATION_IS_A_QUARTER_MILE_AHEAD;
  public static final int daYourDestinationIsAHalfMileAhead = R.string.DA_YOUR_DESTINATION_IS_A_HALF_MILE_AHEAD;
  public static final int daYourDestinationIsThreeQuartersOfAMileAhead = R.string.DA_YOUR_DESTINATION_IS_THREE_QUARTERS_OF_A_MILE_AHEAD;
  public static final int daYourDestinationIsOneAndAHalfKilometersAhead = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_KILOMETERS_AHEAD;
  public static final int daYourDestinationIsOneAndAHalfMilesAhead = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_MILES_AHEAD;

  /**
   * This class holds no distance thresholds, so a caller that maps a distance to one of these
   * fractions must choose the ID itself.
   */
  public static final int daSpeechInAQuarterMile = R.string.DA_SPEECH_IN_A_QUARTER_MILE;
  public static final int daSpeechInAHalfMile = R.string.DA_SPEECH_IN_A_HALF_MILE;
  public static final int daSpeechInThreeQuartersOfAMile = R.string.DA_SPEECH_IN_THREE_QUARTERS_OF_A_MILE;
  public static final int daSpeechInOneAndAHalfKilometers = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_KILOMETERS;
  public static final int daSpeechInOneAndAHalfMiles = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_MILES;

  /**
   * Each phrase group has the same five fractions with its own IDs, so adding a fraction means
   * adding one ID to every group.
   */
  public static final int daSpeechContinueForAQuarterMile = R.string.DA_SPEECH_CONTINUE_FOR_A_QUARTER_MILE;
  public static final int daSpeechContinueForAHalfMile = R.string.DA_SPEECH_CONTINUE_FOR_A_HALF_MILE;
  public static final int daSpeechContinueForThreeQuartersOfAMile = R.string.DA_SPEECH_CONTINUE_FOR_THREE_QUARTERS_OF_A_MILE;
  public static final int daSpeechContinueForOneAndAHalfKilometers = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_KILOMETERS;
  public static final int daSpeechContinueForOneAndAHalfMiles = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_MILES;

  public static final int daSpeechContinueOnRoadForAQuarterMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_QUARTER_MILE;
  public static final int daSpeechContinueOnRoadForAHalfMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_HALF_MILE;
  public static final int daSpeechContinueOnRoadForThreeQuartersOfAMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_THREE_QUARTERS_OF_A_MILE;
  public static final int daSpeechContinueOnRoadForOneAndAHalfKilometers = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_KILOMETERS;
  public static final int daSpeechContinueOnRoadForOneAndAHalfMiles = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_MILES;

  /**
   * If one of these texts names a place, time or other value, the caller supplies it as a format
   * argument, since the constant holds only the ID.
   */
  public static final int daSpeechYouWillNowArriveAt = R.string.DA_SPEECH_YOU_WILL_NOW_ARRIVE_AT;
  public static final int daSpeechYouShouldGetThereBy = R.string.DA_SPEECH_YOU_SHOULD_GET_THERE_BY;
  public static final int daSpeechLostGps = R.string.DA_SPEECH_LOST_GPS;

  public static final int eyesFreeModeRerouteNotification =
      R.string.EYES_FREE_MODE_REROUTE_NOTIFICATION;

  /**
   * Two duration-and-distance formats; the number and order of their arguments are set by the
   * resource text, so check its placeholders before changing a caller.
   */
  public static final int durationAndDistanceToDestination =
      R.string.DURATION_AND_DISTANCE_TO_DESTINATION;
  public static final int durationAndDistanceWithDestination =
      R.string.DURATION_AND_DISTANCE_WITH_DESTINATION;
  public static final int navigationStepListDistanceToNextStep =
      R.string.NAVIGATION_STEP_LIST_DISTANCE_TO_NEXT_STEP;

  public static final int trafficUpdateEtaPromptSubtitle =
      R.string.TRAFFIC_UPDATE_ETA_PROMPT_SUBTITLE;

  public static final int initialNotificationContentTitle =
      R.string.INITIAL_NOTIFICATION_CONTENT_TITLE;

  public static final int drivingModeNotificationStopDriving =
      R.string.DRIVING_MODE_NOTIFICATION_STOP_DRIVING;

  public static final int drivingModeNotificationDrivingWithNoCurrentRoad =
      R.string.DRIVING_MODE_NOTIFICATION_DRIVING_WITH_NO_CURRENT_ROAD;

  /**
   * Notification builders take a CharSequence, so these IDs must be resolved with getString before
   * they are set on a notification.
   */
  public static final int daNotificationStepFormat = R.string.DA_NOTIFICATION_STEP_FORMAT;
  public static final int daExpandedNotificationSubtext = R.string.DA_EXPANDED_NOTIFICATION_SUBTEXT;
  public static final int daLockscreenNotificationSubtext = R.string.DA_LOCKSCREEN_NOTIFICATION_SUBTEXT;
  public static final int daLockscreenNotificationDirections = R.string.DA_LOCKSCREEN_NOTIFICATION_DIRECTIONS;

  /**
   * Content descriptions among these are what screen readers announce for a view, including views
   * that show only an icon.
   */
  public static final int promptDismiss = R.string.PROMPT_DISMISS;
  public static final int promptCancel = R.string.PROMPT_CANCEL;

  public static final int accessibilityCloseDirections = R.string.ACCESSIBILITY_CLOSE_DIRECTIONS;
  public static final int accessibilityMenuDirections = R.string.ACCESSIBILITY_MENU_DIRECTIONS;
  /**
   * MPH and KPH labels are separate IDs, and this class holds no unit switch, so the caller picks
   * by the unit in use.
   */
  public static final int speedLimitLabelMph = R.string.SPEED_LIMIT_LABEL_MPH;
  public static final int speedLimitLabelKph = R.string.SPEED_LIMIT_LABEL_KPH;
  public static final int speedLimitContentDescription = R.string.SPEED_LIMIT_CONTENT_DESCRIPTION;

  public static final int continueNavigationButtonText =
      R.string.CONTINUE_NAVIGATION_BUTTON_TEXT;

  public static final int stepListInteractionLockout =
      R.string.STEP_LIST_INTERACTION_LOCKOUT;

  // Navigation bottom sheet
  public static final int navBottomSheetExitLabel = R.string.NAV_BOTTOM_SHEET_EXIT_LABEL;
  public static final int navBottomSheetEditLabel = R.string.NAV_BOTTOM_SHEET_EDIT_LABEL;

  // POI prompt
  public static final int poiPromptNavigate = R.string.POI_PROMPT_NAVIGATE;
  /**
   * Each prompt label has an Action twin with its own ID; nothing links them, so renaming one
   * resource leaves the other as it was.
   */
  public static final int poiPromptNavigateAction = R.string.POI_PROMPT_NAVIGATE_ACTION;
  public static final int poiPromptAddStop = R.string.POI_PROMPT_ADD_STOP;
  public static final int poiPromptAddStopAction = R.string.POI_PROMPT_ADD_STOP_ACTION;

  // Enroute FAB
  public static final int enrouteFabPromoTitle = R.string.ENROUTE_FAB_PROMO_TITLE;
  public static final int enrouteFabPromoDescription = R.string.ENROUTE_FAB_PROMO_DESCRIPTION;

  // Nav core prompt actions
  public static final int navCoreArrivalPromptTitle = R.string.NAV_CORE_ARRIVAL_PROMPT_TITLE;
  public static final int navCoreContinueTrip = R.string.NAV_CORE_CONTINUE_TRIP;
  public static final int navCoreContinue = R.string.NAV_CORE_CONTINUE;
  public static final int navCoreExit = R.string.NAV_CORE_EXIT;

  // Offline to online navigation transition strings
  public static final int offlineToOnlineNavigationTransitionTitle = R.string.OFFLINE_TO_ONLINE_NAVIGATION_TRANSITION_TITLE;
  /**
   * Route and ETA transitions each have a short text and a voice ID, four in all beside the title,
   * so on-screen and spoken forms are fetched separately.
   */
  public static final int offlineToOnlineNavigationRouteTransitionShortText = R.string.OFFLINE_TO_ONLINE_NAVIGATION_ROUTE_TRANSITION_SHORT_TEXT;
  public static final int offlineToOnlineNavigationEtaTransitionShortText = R.string.OFFLINE_TO_ONLINE_NAVIGATION_ETA_TRANSITION_SHORT_TEXT;
  public static final int offlineToOnlineNavigationRouteTransitionVoice = R.string.OFFLINE_TO_ONLINE_NAVIGATION_ROUTE_TRANSITION_VOICE;
  public static final int offlineToOnlineNavigationEtaTransitionVoice = R.string.OFFLINE_TO_ONLINE_NAVIGATION_ETA_TRANSITION_VOICE;

  // Midtrip UGC vote
  public static final int midtripUgcVoteSafetyText = R.string.MIDTRIP_UGC_VOTE_SAFETY_TEXT;
  /**
   * Yes and No answers are separate strings; their order on screen is set by the caller or layout,
   * not here.
   */
  public static final int midtripUgcVoteCanYouSeeThis = R.string.MIDTRIP_UGC_VOTE_CAN_YOU_SEE_THIS;
  public static final int midtripUgcVoteIsTheRoadClosed = R.string.MIDTRIP_UGC_VOTE_IS_THE_ROAD_CLOSED;
  public static final int midtripUgcVoteYes = R.string.MIDTRIP_UGC_VOTE_YES;
  public static final int midtripUgcVoteNo = R.string.MIDTRIP_UGC_VOTE_NO;
  public static final int midtripUgcVoteSentFeedback = R.string.MIDTRIP_UGC_VOTE_SENT_FEEDBACK;

  public static final int borderCrossingWelcomeTo = R.string.BORDER_CROSSING_WELCOME_TO;

  /**
   * The switch-travel-mode prompt has a button label and an action text under separate IDs.
   */
  public static final int suggestPromptSwitchTravelModeButton =
      R.string.SUGGEST_PROMPT_SWITCH_TRAVEL_MODE_BUTTON;
  public static final int suggestPromptSwitchTravelModeAction =
      R.string.SUGGEST_PROMPT_SWITCH_TRAVEL_MODE_ACTION;

  public static final int suggestPromptStateYouAreUsingWalkingNavigation =
      R.string.SUGGEST_PROMPT_STATE_YOU_ARE_USING_WALKING_NAVIGATION;

  public static final int suggestPromptSwitchToDrivingNavigation =
      R.string.SUGGEST_PROMPT_SWITCH_TO_DRIVING_NAVIGATION;

  /**
   * Reroute and Decline each have a plain label and a TakeActionCueDefault variant, giving five
   * IDs in all with the action text.
   */
  public static final int routeAroundTrafficAction = R.string.ROUTE_AROUND_TRAFFIC_ACTION;
  public static final int routeAroundTrafficReroute = R.string.ROUTE_AROUND_TRAFFIC_REROUTE;
  public static final int routeAroundTrafficDecline = R.string.ROUTE_AROUND_TRAFFIC_DECLINE;
  public static final int routeAroundTrafficTakeActionCueDefaultReroute =
      R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_REROUTE;
  public static final int routeAroundTrafficTakeActionCueDefaultDecline =
      R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_DECLINE;

  /**
   * ETA change texts come in New and Similar forms, each with a speech and a prompt title ID; the
   * caller picks the form, as this class holds no comparison.
   */
  public static final int optionsChangeNewEtaSpeech =
      R.string.OPTIONS_CHANGE_NEW_ETA_SPEECH;
  public static final int optionsChangeSimilarEtaSpeech =
      R.string.OPTIONS_CHANGE_SIMILAR_ETA_SPEECH;

  public static final int optionsChangeNewEtaPromptTitle =
      R.string.OPTIONS_CHANGE_NEW_ETA_PROMPT_TITLE;
  public static final int optionsChangeSimilarEtaPromptTitle =
      R.string.OPTIONS_CHANGE_SIMILAR_ETA_PROMPT_TITLE;

  /**
   * Three mute levels each have a label and a content description, and the mute button has a
   * selected-state description per level, nine IDs in all.
   */
  public static final int muteLevelUnmuted = R.string.MUTE_LEVEL_UNMUTED;
  public static final int muteLevelUnmutedContentDescription =
      R.string.MUTE_LEVEL_UNMUTED_CONTENT_DESCRIPTION;
  public static final int muteLevelMinimal = R.string.MUTE_LEVEL_MINIMAL;
  public static final int muteLevelMinimalContentDescription =
      R.string.MUTE_LEVEL_MINIMAL_CONTENT_DESCRIPTION;
  public static final int muteLevelMute = R.string.MUTE_LEVEL_MUTE;
  public static final int muteLevelMuteContentDescription =
      R.string.MUTE_LEVEL_MUTE_CONTENT_DESCRIPTION;
  public static final int muteButtonUnmutedSelectedContentDescription =
      R.string.MUTE_BUTTON_UNMUTED_SELECTED_CONTENT_DESCRIPTION;
  public static final int muteButtonMinimalSelectedContentDescription =
      R.string.MUTE_BUTTON_MINIMAL_SELECTED_CONTENT_DESCRIPTION;
  public static final int muteButtonMuteSelectedContentDescription =
      R.string.MUTE_BUTTON_MUTE_SELECTED_CONTENT_DESCRIPTION;

  public static final int recenterFollowMode = R.string.RECENTER_FOLLOW_MODE;

  public static final int speedometerLabelMph = R.string.SPEEDOMETER_LABEL_MPH;
  /**
   * A content description is set on the view with setContentDescription, so a screen reader
   * announces it in place of the drawn value.
   */
  public static final int speedometerContentDescription = R.string.SPEEDOMETER_CONTENT_DESCRIPTION;
  public static final int incidentCalloutPromptReportedText = R.string.INCIDENT_CALLOUT_PROMPT_REPORTED_TEXT;
}
