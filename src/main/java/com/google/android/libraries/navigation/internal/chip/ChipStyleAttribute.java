package com.google.android.libraries.navigation.internal.chip;

import com.google.android.libraries.navigation.internal.curvular.Marker;

/**
 * Enum defining possible style attributes.
 *
 * <p>Each attribute should define some property in the chip definition that defines its appearance.
 */
public enum ChipStyleAttribute implements Marker {
  /**
   * Defines the chip background color.
   */
  CHIP_BACKGROUND_COLOR,

  /**
   * Defines the chip stroke color.
   */
  CHIP_STROKE_COLOR,

  /**
   * Defines the chip stroke width.
   */
  CHIP_STROKE_WIDTH,

  /**
   * Defines the chip text.
   */
  CHIP_TEXT,

  /**
   * Defines the start space between the chip icon and the chip text.
   */
  TEXT_START_PADDING,

  /**
   * Defines the end space between the chip icon and the chip text.
   */
  TEXT_END_PADDING,

  /**
   * Defines the chip icon.
   */
  CHIP_ICON,

  /**
   * Defines the padding at the start of the chip icon.
   */
  ICON_START_PADDING,

  /**
   * Defines the padding at the end of the chip icon.
   */
  ICON_END_PADDING,

  /**
   * Defines the size of the chip icon. Unlike most constants here it has no doc comment, so its
   * meaning rests on how the chip definition reads it.
   */
  CHIP_ICON_SIZE,

  /**
   * Defines the chip icon tint.
   */
  CHIP_ICON_TINT,

  /**
   * Defines the minimum height of the chip.
   */
  CHIP_MIN_HEIGHT,

  /**
   * Defines the radius of the chip corners.
   */
  CHIP_CORNER_RADIUS,

  /**
   * Defines the chips ripple color in pressed state.
   */
  RIPPLE_COLOR,

  /** Defines the padding at the start of the chip. */
  CHIP_START_PADDING,

  /** Defines the padding at the end of the chip. */
  CHIP_END_PADDING,

  /**
   * Defines whether to pad or extend the chip tapable area to meet the minimum touch target size
   * recommendations.
   */
  ENSURE_MIN_TOUCH_TARGET_SIZE,

  /**
   * Defines whether the chip icon should be visible
   */
  CHIP_ICON_VISIBLE,

  /**
   * Defines whether the chip close icon should be visible
   */
  CLOSE_ICON_VISIBLE,

  /** Defines the tint of the chip close icon. */
  CLOSE_ICON_TINT,

  /** Defines the tint of the chip checked icon. */
  CHECKED_ICON_TINT,

  /**
   * Defines the chip close icon itself, as distinct from its visibility and tint, which
   * CLOSE_ICON_VISIBLE and CLOSE_ICON_TINT cover.
   */
  CLOSE_ICON,

  /**
   * Defines whether the chip checked icon should be visible. Being last, adding a constant after
   * it keeps every existing ordinal unchanged.
   */
  CHECKED_ICON_VISIBLE, ;
}
