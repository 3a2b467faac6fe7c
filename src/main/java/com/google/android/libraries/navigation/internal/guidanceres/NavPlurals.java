/*
 * Holds plural resource IDs for spoken distance phrases in five units, four phrases each. A
 * plurals ID is resolved with Resources.getQuantityString, where the quantity picks the
 * grammatical form under the current locale's rules and any format arguments are supplied
 * separately.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for plural strings used by the navigation.
 */
public final class NavPlurals {

  /**
   * getQuantityString(id, quantity) picks a form but does no formatting; if the text holds a
   * placeholder, pass the number again as an argument, e.g. getQuantityString(daSpeechInXMeters,
   * 300, 300).
   */
  public static final int daSpeechInXMeters = R.plurals.DA_SPEECH_IN_X_METERS;
  public static final int daSpeechInXKilometers = R.plurals.DA_SPEECH_IN_X_KILOMETERS;
  public static final int daSpeechInXFeet = R.plurals.DA_SPEECH_IN_X_FEET;
  public static final int daSpeechInXYards = R.plurals.DA_SPEECH_IN_X_YARDS;
  public static final int daSpeechInXMiles = R.plurals.DA_SPEECH_IN_X_MILES;

  /**
   * The quantity is an int, so a fractional distance must be turned into a whole number first; a
   * cast turns 2.6 into 2 and selects the form for 2, while Math.round gives 3.
   */
  public static final int daSpeechContinueForXMeters = R.plurals.DA_SPEECH_CONTINUE_FOR_X_METERS;
  public static final int daSpeechContinueForXKilometers = R.plurals.DA_SPEECH_CONTINUE_FOR_X_KILOMETERS;
  public static final int daSpeechContinueForXFeet = R.plurals.DA_SPEECH_CONTINUE_FOR_X_FEET;
  public static final int daSpeechContinueForXYards = R.plurals.DA_SPEECH_CONTINUE_FOR_X_YARDS;
  public static final int daSpeechContinueForXMiles = R.plurals.DA_SPEECH_CONTINUE_FOR_X_MILES;

  public static final int daSpeechContinueOnRoadForXMeters = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_METERS;
  public static final int daSpeechContinueOnRoadForXKilometers = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_KILOMETERS;
  public static final int daSpeechContinueOnRoadForXFeet = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_FEET;
  public static final int daSpeechContinueOnRoadForXYards = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_YARDS;
  public static final int daSpeechContinueOnRoadForXMiles = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_MILES;

  /**
   * Field names drop the YOUR that the resource names keep, so search for DA_YOUR_DESTINATION_IS
   * when tracing these to their texts.
   */
  public static final int daDestinationIsXMetersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_METERS_AHEAD;
  public static final int daDestinationIsXKilometersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_KILOMETERS_AHEAD;
  public static final int daDestinationIsXFeetAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_FEET_AHEAD;
  public static final int daDestinationIsXYardsAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_YARDS_AHEAD;
  public static final int daDestinationIsXMilesAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_MILES_AHEAD;
}
