/*
 * Builds the default chip style as a ChipParams builder already holding background, stroke, icon
 * tint, text and ripple colors plus a stroke width of 1.0. Each color is a day/night pair from
 * NightMode.createColorDayNight, and the state lists tie those pairs to Android view states. The
 * selectable flag is the only instance state, and it only changes the background's default color.
 * The other helpers are static and build a new ColorSource on each call, and createDefaultChip
 * hands the partly filled builder back for the caller to finish.
 */
package com.google.android.libraries.navigation.internal.chip;

import com.google.android.libraries.navigation.internal.chip2.ChipParams;
import com.google.android.libraries.navigation.internal.colors.TextColors;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ColorStateBuilder;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.resources.ColorRes;

public final class ChipDefaults {

  /**
   * Chooses the background's default (not pressed) color in createBackgroundStateList: true gives
   * the chip day/selected night pair, false gives TextColors.defaultBackground().
   */
  private final boolean selectable;

  public ChipDefaults(final boolean selectable) {
    this.selectable = selectable;
  }

  private final ColorSource createBackgroundStateList() {
    ColorStateBuilder builder = new ColorStateBuilder();
    // The pressed entry uses the same day/night pair whatever selectable is; only the default
    // color depends on the flag.
    return builder
        .addState(
            NightMode.createColorDayNight(
                ButtonFactory.color(ColorRes.CHIP_BACKGROUND_DAY),
                ButtonFactory.color(ColorRes.GREY900_WITH_ELEVATION_2)),
            android.R.attr.state_pressed)
        .setDefaultColor(
            selectable
                ? NightMode.createColorDayNight(
                ButtonFactory.color(ColorRes.CHIP_BACKGROUND_DAY),
                ButtonFactory.color(ColorRes.CHIP_SELECTED_BACKGROUND_NIGHT))
                : TextColors.defaultBackground())
        .build();
  }

  /**
   * Enabled views get TextColors.enabledContent(); the negated attribute -state_enabled is the
   * Android state-list form for views that are not enabled, which get the disabled pair.
   */
  private static final ColorSource createIconTintStateList() {
    return new ColorStateBuilder()
        .addState(TextColors.enabledContent(), android.R.attr.state_enabled)
        .addState(
            NightMode.createColorDayNight(
                ButtonFactory.color(ColorRes.DISABLED_CONTENT_DAY),
                ButtonFactory.color(ColorRes.GREY200_ALPHA38)),
            -android.R.attr.state_enabled)
        .build();
  }

  /**
   * Has no state entries, so the same day/night pair is used whatever state the chip is in.
   */
  private static ColorSource createRippleColor() {
    return NightMode.createColorDayNight(
        ButtonFactory.color(ColorRes.BLUE300_ALPHA10),
        ButtonFactory.color(ColorRes.BLUE700_ALPHA12));
  }

  /**
   * Follows the same enabled / not-enabled split as the icon tint, but with grey pairs for the
   * outline.
   */
  private static final ColorSource createStrokeColorStateList() {
    return new ColorStateBuilder()
        .addState(
            NightMode.createColorDayNight(
                ButtonFactory.color(ColorRes.GREY700),
                ButtonFactory.color(ColorRes.GREY300)),
            android.R.attr.state_enabled)
        .addState(
            NightMode.createColorDayNight(
                ButtonFactory.color(ColorRes.DISABLED_CONTENT_DAY),
                ButtonFactory.color(ColorRes.GREY800_ALPHA38)),
            -android.R.attr.state_enabled)
        .build();
  }

  /**
   * Calls createIconTintStateList twice, so icon tint and text color get separate ColorSource
   * objects built with the same colors; the stroke width is a constant 1.0 regardless of state.
   */
  public final <T extends ViewModel2> ChipStyleBuilder<T> createDefaultChip() {
    return ChipParams.<T>builder()
        .setBackgroundColor(createBackgroundStateList())
        .setStrokeColor(createStrokeColorStateList())
        .setStrokeWidth(ConstantDimension.of(1.0D))
        .setIconTint(createIconTintStateList())
        .setTextColor(createIconTintStateList())
        .setRippleColor(createRippleColor());
  }
}
