package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import com.google.android.libraries.navigation.internal.curvular.cs;

/** Keys for step cue view properties. */
public enum CueProperty implements cs {
  /** Whether a step cue view may lay its text out on two lines. */
  ALLOW_TWO_LINES,

  /** Whether a step cue view includes font padding. */
  INCLUDE_FONT_PADDING,

  /** The maneuver shown by a maneuver image view or a next turn text view. */
  MANEUVER,

  /** The color of the maneuver shown by a maneuver image view or a next turn text view. */
  MANEUVER_COLOR,

  /** The icons shown by a multi icon view. */
  MULTI_ICON_VIEW_ICONS,

  /** The style of a next turn text view. */
  NEXT_TURN_TEXT_VIEW_STYLE,

  /** Whether a step cue view shows a single cue only. */
  SHOW_SINGLE_CUE,

  /** The step cue shown by a step cue view. */
  STEP_CUE,

  /** The text size of the first row of a step cue view. */
  STEP_CUE_FIRST_ROW_TEXT_SIZE,

  /** The text size of the second row of a step cue view. */
  STEP_CUE_SECOND_ROW_TEXT_SIZE,

  /** The secondary text color of a step cue view. */
  STEP_CUE_SECONDARY_TEXT_COLOR,

  /** The policy that a step cue view uses to decide which cues to show. */
  STEP_CUE_SHOWING_POLICY,

  /** The style of a step cue view. */
  STEP_CUE_VIEW_STYLE,

  /** The text color of a step cue view. */
  TEXT_COLOR,

  /** The typeface of a step cue view. */
  TYPEFACE
}
