/*
 * Builds the view tree for an action button card: a letter badge, a weighted text label and a
 * trailing icon inside a clickable row on a day/night card background. The per-item values come
 * from an ActionButtonViewModel through the provider singletons in this package, which call back
 * into selectColor and the shared letter-label binding. The enableC2aTwoPane flag switches between
 * fixed offsets (72 and 16) and theme dimensions (keyline and edge padding). It feeds both the
 * badge margin and the label margin, so the two stay consistent.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import static android.view.Gravity.CENTER;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.Dimensions;
import com.google.android.libraries.navigation.internal.resources3.DrawableIds;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.resources.Drawables;
import com.google.android.libraries.navigation.internal.style.ButtonStyles;
import com.google.android.libraries.navigation.internal.theme.TextColors;
import com.google.android.libraries.navigation.internal.theme.ThemeDimensions;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;
import com.google.android.libraries.navigation.internal.views.ViewSpec;

/**
 * A spec for an action button with a letter label, a text and an icon.
 */
public class ActionButtonSpec extends LayoutTemplate<ActionButtonViewModel> {

  /**
   * The default spec passes false, so its margins come from the theme keyline and edge padding
   * rather than the fixed 72 and 16.
   */
  @Override
  public ViewSpec<ActionButtonViewModel> createViewSpec() {
    return createSpec(false);
  }

  /**
   * Creates a view spec for the given view model class.
   */
  public static ViewSpec<ActionButtonViewModel> createSpec(boolean enableC2aTwoPane) {
    // Nesting, from the outside in: a full-width frame; an inner frame with top and bottom margins
    // of 4 and the card background; a centred, clickable row with side margins of 8 whose content
    // description and click handler come from the view model; then the badge, the label and the
    // icon. The label has width 0 and weight 1, so it takes whatever row width the badge and the
    // fixed 24 by 24 icon leave. Its start margin is the target offset minus 24, the badge inset
    // and 8. With the flag on, that is 72 - (24 + (8 + SPACING) + 8) = 32 - SPACING.
    return ViewBindings.frameLayout(
        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, MATCH_PARENT),
        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, WRAP_CONTENT),
        ViewBindings.frameLayout(
            PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, MATCH_PARENT),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, WRAP_CONTENT),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_TOP, ConstantDimension.of(4.0)),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM,
                ConstantDimension.of(4.0)),
            PropertyBinder2.bind(
                LayoutProperty.BACKGROUND,
                NightMode.createDrawableDayNight(
                    Drawables.CARD_BACKGROUND_DAY,
                    Drawables.CARD_BACKGROUND_NIGHT)),
            ViewBindings.linearLayout(
                PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, WRAP_CONTENT),
                PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, WRAP_CONTENT),
                PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.of(8.0)),
                PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_END, ConstantDimension.of(8.0)),
                PropertyBinder2.bind(LayoutProperty.GRAVITY, CENTER),
                PropertyBinder2.bind(
                    LayoutProperty.BACKGROUND,
                    NightMode.createDrawableDayNight(
                        Drawables.BUTTON_BACKGROUND_DAY,
                        Drawables.BUTTON_BACKGROUND_NIGHT)),
                PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, ButtonIconProvider.INSTANCE),
                PropertyBinder2.bind(LayoutProperty.ON_CLICK,
                    ViewBindings.clickListenerOf(ButtonTextProvider.INSTANCE)),
                PropertyBinder2.bind(LayoutProperty.CLICKABLE, true),
                ViewBindings.textView(
                    PropertyBinder2.bind(
                        LayoutProperty.BACKGROUND,
                        ButtonFactory.tinted(
                            DrawableIds.WAYPOINT_BLANK,
                            TextColors.badgeColor())),
                    ButtonStyles.badge(),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START,
                        buildInsets(enableC2aTwoPane)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, CENTER),
                    PropertyBinder2.bind(LayoutProperty.GRAVITY, CENTER),
                    PropertyBinder2.bind(LayoutProperty.TEXT_TYPEFACE, ButtonStyles.BADGE_TYPEFACE),
                    PropertyBinder2.bind(LayoutProperty.PADDING_BOTTOM, ConstantDimension.of(1.0)),
                    PropertyBinder2.bind(LayoutProperty.TEXT_SIZE, ConstantDimension.of(17.0)),
                    PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, TextColors.badgeTextColor()),
                    PropertyBinder2.bind(LayoutProperty.TEXT, letterLabelFunction)),
                ViewBindings.textView(
                    PropertyBinder2.bind(
                        LayoutProperty.LAYOUT_MARGIN_START,
                        Dimensions.difference(
                            enableC2aTwoPane
                                ? ConstantDimension.of(72.0)
                                : ThemeDimensions.keyline(),
                            Dimensions.sum(
                                ConstantDimension.of(24.0),
                                buildInsets(enableC2aTwoPane),
                                ConstantDimension.of(8.0)))),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH,
                        ConstantDimension.of(0.0)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT,
                        ConstantDimension.of(48.0)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_WEIGHT,
                        1f),
                    PropertyBinder2.bind(LayoutProperty.GRAVITY, CENTER),
                    ButtonStyles.label(),
                    PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, TextColors.primaryTextColor()),
                    PropertyBinder2.bind(LayoutProperty.TEXT, ButtonSubtitleProvider.INSTANCE)),
                ViewBindings.imageView(
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH,
                        ConstantDimension.of(24.0)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT,
                        ConstantDimension.of(24.0)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START,
                        ConstantDimension.of(8.0)),
                    PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_END,
                        ConstantDimension.of(8.0)),
                    PropertyBinder2.bind(LayoutProperty.SRC, ButtonSpecProvider.INSTANCE)))));
  }

  /* Start margin of the letter label; the text's start margin is reduced by it as well. */
  private static Dimension buildInsets(boolean enableC2aTwoPane) {
    // This is the base padding (16 with the flag on, else the theme edge padding) plus
    // CardLayout.SPACING, minus 8. The minus 8 cancels the row's own start margin of 8, so the
    // badge begins base padding plus SPACING from the inner frame's start. With the flag on: 16 +
    // SPACING - 8 = 8 + SPACING. Because the label margin subtracts this same value, changing it
    // moves the badge but not the label.
    return Dimensions.difference(
        Dimensions.sum(
            enableC2aTwoPane ? ConstantDimension.of(16.0) : ThemeDimensions.edgePadding(),
            CardLayout.SPACING),
        ConstantDimension.of(8.0));
  }

  /**
   * Shared by every spec built here. It labels the badge with 'A' plus the item index, capped at
   * 'Z', so index 0 shows A, index 2 shows C and index 30 shows Z.
   */
  private static final ContextBinding<ActionButtonViewModel, CharSequence> letterLabelFunction =
      new LetterLabelFunction();

  /**
   * Chooses the icon that ButtonSpecProvider binds to the image view's SRC. Selected and
   * unselected items get different drawables but the same primary text color tint. The result is
   * returned as Object to fit the untyped bound value.
   */
  public static Object selectColor(ActionButtonViewModel viewModel) {
    if (viewModel.isSelected()) {
      return ButtonFactory.tinted(Drawables.ICON_SELECTED, TextColors.primaryTextColor());
    } else {
      return ButtonFactory.tinted(Drawables.ICON_UNSELECTED, TextColors.primaryTextColor());
    }
  }
}
