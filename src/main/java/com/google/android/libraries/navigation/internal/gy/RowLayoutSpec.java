/*
 * Builds the row layout and holds the per-row rules behind its bound values. createLayout
 * assembles a relative layout whose properties are fixed dimensions or getter singletons from this
 * package. Each getter casts the bound view model to RowViewModel and calls back into a static
 * helper here, so the row's ready, compact, complete and option flags pick sizes, padding,
 * backgrounds and visibility when bindings are evaluated. The dimension constants are static
 * final, and the helpers read only the view model passed in.
 */
package com.google.android.libraries.navigation.internal.gy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.bindings.LayoutBindings;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutRule;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.bindings.LayoutViews;
import com.google.android.libraries.navigation.internal.colors.ColorRes;
import com.google.android.libraries.navigation.internal.elements.Layout;
import com.google.android.libraries.navigation.internal.elements.LayoutElement;
import com.google.android.libraries.navigation.internal.elements.LayoutGroup;
import com.google.android.libraries.navigation.internal.elements.PropertyBinding;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.guidanceres.NavDrawables;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.guidanceres.NavStyles;
import com.google.android.libraries.navigation.internal.text.TextStyles;
import com.google.android.libraries.navigation.internal.theme.ThemeColors;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DimensionBase;
import com.google.android.libraries.navigation.internal.viewmodels.RowDimens;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public class RowLayoutSpec extends LayoutTemplate<RowViewModel> {
  /**
   * Padding of 2 on the start, top and bottom of a ready row; doubled (2 + 2 = 4) it also feeds
   * READY_ICON_SIZE. DEFAULT_PADDING works the same way with 3 and 6.
   */
  private static final ConstantDimension READY_PADDING = ConstantDimension.of(2.0);
  private static final ConstantDimension DEFAULT_PADDING = ConstantDimension.of(3.0);
  /**
   * Ready sizing-view width, combined by DimensionBase.withBase from the row base size and the
   * ready padding sum of 4.
   */
  private static final Dimension READY_ICON_SIZE =
      DimensionBase.withBase(RowDimens.BASE_SIZE, DimensionBase.sumOf(new Dimension[] {READY_PADDING, READY_PADDING}));
  /**
   * Non-ready sizing-view width, and through createHeightLayout its height too, combined from the
   * base size and the padding sum of 6.
   */
  private static final Dimension DEFAULT_ICON_SIZE =
      DimensionBase.withBase(RowDimens.BASE_SIZE, DimensionBase.sumOf(new Dimension[] {DEFAULT_PADDING, DEFAULT_PADDING}));
  /**
   * Main text sizes chosen by getElevationFor: 28 when ready, 24 when ready and compact, 27 when
   * not ready, 22 when not ready and compact.
   */
  private static final ConstantDimension READY_TEXT_SIZE = ConstantDimension.of(28.0);
  private static final ConstantDimension READY_COMPACT_TEXT_SIZE = ConstantDimension.of(24.0);
  private static final ConstantDimension DEFAULT_TEXT_SIZE = ConstantDimension.of(27.0);
  private static final ConstantDimension DEFAULT_COMPACT_TEXT_SIZE = ConstantDimension.of(22.0);
  /**
   * Public because ContentSpecGetter returns it as the secondary text size for every row.
   */
  public static final ConstantDimension SECONDARY_TEXT_SIZE = ConstantDimension.of(13.0);
  /**
   * Main-text bottom padding for a ready, complete row; BOTTOM_PADDING (2) is used when the row is
   * ready but incomplete.
   */
  private static final ConstantDimension COMPLETE_BOTTOM_PADDING = ConstantDimension.of(14.0);
  private static final ConstantDimension BOTTOM_PADDING = ConstantDimension.of(2.0);
  private static final ConstantDimension OPTION_TOP_PADDING = ConstantDimension.of(4.0);
  private static final ConstantDimension SECONDARY_BOTTOM_PADDING = ConstantDimension.of(5.0);

  /**
   * Root properties come first, then the ready-dependent padding group, then three children in
   * order: a sizing view, the main text view and the secondary text view.
   */
  @Override // com.google.android.libraries.navigation.internal.curvular.LayoutTemplate
  public final Layout<RowViewModel> createLayout() {
    // The sizing view takes its width from IconSizeGetter, its height from createHeightLayout and
    // its background from AccessibilityColorGetter. The main text shows getAlternate at the
    // ElevationGetter size, padded by PaddingForStateGetter on top and StartOffsetGetter below.
    // The secondary text shows getState at size 13 with bottom padding 5, and is visible only
    // while isIncomplete holds. Both texts switch on hasOption between highlighted black text and
    // the row style in the secondary theme color.
    return LayoutViews.relativeLayout(new LayoutElement[] {
        LayoutBindings.property(LayoutProperty.CONTENT_DESCRIPTION,
            (ContextBinding<RowViewModel, CharSequence>) (viewModel, context) -> getContentDescription(viewModel, context)),
        LayoutBindings.property(LayoutProperty.LAYOUT_GRAVITY, Integer.valueOf(8388611)),
        LayoutBindings.property(LayoutProperty.LAYOUT_WIDTH, RowDimens.BASE_SIZE),
        LayoutBindings.property(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)),
        createPaddingLayout(),
        LayoutViews.view(new LayoutElement[] {LayoutBindings.property(LayoutProperty.LAYOUT_WIDTH, IconSizeGetter.INSTANCE), createHeightLayout(), LayoutViews.rules(new LayoutRule[] {LayoutRule.of(13, null)}), LayoutBindings.property(LayoutProperty.BACKGROUND, AccessibilityColorGetter.INSTANCE)}),
        LayoutViews.textView(LayoutBindings.property(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-2)), LayoutBindings.property(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)), LayoutViews.rules(new LayoutRule[] {LayoutRule.of(13, null)}), LayoutBindings.property(LayoutProperty.PADDING_BOTTOM, StartOffsetGetter.INSTANCE), LayoutBindings.property(LayoutProperty.PADDING_TOP, PaddingForStateGetter.INSTANCE), LayoutBindings.conditionalProperty(ItemOptionGetter.INSTANCE, TextStyles.highlighted(), LayoutBindings.property(LayoutProperty.TEXT_APPEARANCE, Integer.valueOf(NavStyles.rowText))), LayoutBindings.conditionalProperty(ItemOptionGetter.INSTANCE, LayoutBindings.property(LayoutProperty.TEXT_COLOR, ButtonFactory.colorOf(ColorRes.GOOGLE_BLACK)), LayoutBindings.property(LayoutProperty.TEXT_COLOR, ButtonFactory.colorOf(ThemeColors.textSecondary))), LayoutBindings.property(LayoutProperty.TEXT_STYLE, DefaultMinLinesGetter.INSTANCE), LayoutBindings.property(LayoutProperty.TEXT_SIZE, ElevationGetter.INSTANCE), LayoutBindings.property(LayoutProperty.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(2)), LayoutBindings.property(LayoutProperty.TEXT, ItemAlternateGetter.INSTANCE)),
        LayoutViews.textView(LayoutViews.visibleWhen(IsIncompleteGetter.INSTANCE), LayoutBindings.property(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-2)), LayoutBindings.property(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-2)), LayoutViews.rules(LayoutRule.of(12, null), LayoutRule.of(14, null)), LayoutBindings.property(LayoutProperty.PADDING_BOTTOM, SECONDARY_BOTTOM_PADDING), LayoutBindings.conditionalProperty(ItemOptionGetter.INSTANCE, TextStyles.highlighted(), LayoutBindings.property(LayoutProperty.TEXT_APPEARANCE, Integer.valueOf(NavStyles.rowText))), LayoutBindings.conditionalProperty(ItemOptionGetter.INSTANCE, LayoutBindings.property(LayoutProperty.TEXT_COLOR, ButtonFactory.colorOf(ColorRes.GOOGLE_BLACK)), LayoutBindings.property(LayoutProperty.TEXT_COLOR, ButtonFactory.colorOf(ThemeColors.textSecondary))), LayoutBindings.property(LayoutProperty.TEXT_STYLE, DefaultMaxLinesGetter.INSTANCE), LayoutBindings.property(LayoutProperty.TEXT_SIZE, ContentSpecGetter.INSTANCE), LayoutBindings.property(LayoutProperty.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(2)), LayoutBindings.property(LayoutProperty.TEXT, ItemStateGetter.INSTANCE))});
  }


  /**
   * Picks a day and night background pair by ready state; both resources go to
   * NightMode.createDrawableDayNight.
   */
  public static Object getAccessibilityColor(RowViewModel viewModel) {
    return viewModel.isReady() ? NightMode.createDrawableDayNight(NavDrawables.readyBackground, NavDrawables.readyBackgroundNight) : NightMode.createDrawableDayNight(NavDrawables.defaultBackground, NavDrawables.defaultBackgroundNight);
  }

  // Appends the quantity text for the count, when there is one, and formats it with that count.
  private static CharSequence getContentDescription(RowViewModel viewModel, Context context) {
    String string = context.getResources().getString(NavStrings.rowContentDescription);
    // With no count, the resource string is returned as is and never passes through String.format.
    if (!viewModel.getCount().isPresent()) {
      return string;
    }
    // The base string, a space and the plural text for the count are passed to a_2.b, and
    // String.format then fills the result with the count. For example, count 3 selects the
    // quantity string for 3 and substitutes 3.
    return String.format(androidx.browser.browseractions.a_2.b(string, " ", context.getResources().getQuantityString(viewModel.getQuantityStringRes().intValue(), ((Integer) viewModel.getCount().get()).intValue())), viewModel.getCount().get());
  }

  /**
   * This method and getDefaultMinLines both return 1 for every row; they are bound to TEXT_STYLE
   * of the secondary and main text views respectively.
   */
  public static Integer getDefaultMaxLines() {
    return 1;
  }

  public static Integer getDefaultMinLines() {
    return 1;
  }

  /**
   * Ready state is tested first, then compact; for example, ready and compact gives 24, and
   * neither gives 27.
   */
  public static Dimension getElevationFor(RowViewModel viewModel) {
    return viewModel.isReady() ? viewModel.isCompact() ? READY_COMPACT_TEXT_SIZE : READY_TEXT_SIZE : viewModel.isCompact() ? DEFAULT_COMPACT_TEXT_SIZE : DEFAULT_TEXT_SIZE;
  }

  /**
   * Ready rows get the width built from the padding sum 4, other rows the one built from 6.
   */
  public static Object getIconSizeFor(RowViewModel viewModel) {
    return viewModel.isReady() ? READY_ICON_SIZE : DEFAULT_ICON_SIZE;
  }

  /**
   * Main-text top padding: only a ready, incomplete row with an option gets 4, while complete or
   * non-ready rows get a fresh zero dimension.
   */
  public static Object getInsetForState(RowViewModel viewModel) {
    if (viewModel.isComplete() || !viewModel.isReady()) {
      return ConstantDimension.of(0.0);
    }
    return viewModel.hasOption() ? OPTION_TOP_PADDING : ConstantDimension.of(0.0);
  }

  /**
   * TRUE unless the row is both ready and complete; for example, a ready but incomplete row gives
   * TRUE, which keeps the secondary text visible.
   */
  public static Boolean isIncomplete(RowViewModel viewModel) {
    return Boolean.valueOf(!viewModel.isReady() || !viewModel.isComplete());
  }

  /**
   * Non-ready rows get 0 on both branches, so readiness alone switches this padding on, and
   * completion then picks 14 over 2.
   */
  public static Object getStartOffsetFor(RowViewModel viewModel) {
    if (viewModel.isComplete()) {
      if (viewModel.isReady()) {
        return COMPLETE_BOTTOM_PADDING;
      }
      return ConstantDimension.of(0.0);
    } else if (viewModel.isReady()) {
      return BOTTOM_PADDING;
    } else {
      return ConstantDimension.of(0.0);
    }
  }

  /**
   * Ready rows bind LAYOUT_HEIGHT to -1; other rows bind it to DEFAULT_ICON_SIZE, so their height
   * equals their width.
   */
  private static PropertyBinding<RowViewModel> createHeightLayout() {
    return LayoutBindings.conditionalProperty(ItemReadyGetter.INSTANCE, LayoutBindings.property(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-1)), LayoutBindings.property(LayoutProperty.LAYOUT_HEIGHT, DEFAULT_ICON_SIZE));
  }

  /**
   * Both branches set start, top and bottom padding, 2 each when ready and 3 otherwise; end
   * padding is not set here.
   */
  private static LayoutGroup<RowViewModel> createPaddingLayout() {
    return LayoutBindings.conditional(ItemReadyGetter.INSTANCE, LayoutGroup.of(new LayoutElement[] {LayoutBindings.property(LayoutProperty.PADDING_START, READY_PADDING), LayoutBindings.property(LayoutProperty.PADDING_TOP, READY_PADDING), LayoutBindings.property(LayoutProperty.PADDING_BOTTOM, READY_PADDING)}), LayoutGroup.of(new LayoutElement[] {LayoutBindings.property(LayoutProperty.PADDING_START, DEFAULT_PADDING), LayoutBindings.property(LayoutProperty.PADDING_TOP, DEFAULT_PADDING), LayoutBindings.property(LayoutProperty.PADDING_BOTTOM, DEFAULT_PADDING)}));
  }
}
