/*
 * Builds a place card's view tree as one linear layout of stacked sections, each shown or hidden
 * and sized from values read off a PlaceCardViewModel through the singleton providers in this
 * package. The static has* helpers pair a model's show flag with a null check and back those
 * providers. The spacing helpers pick fixed dimensions by screen width and size and resolve them
 * for a context. The two constructor flags are fixed per instance and steer the top margin, end
 * padding and a zero-size view's visibility.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.animation.LayoutBindings;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.SpanBinding;
import com.google.android.libraries.navigation.internal.curvular.ValueFactory;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.VisibilityBindings;
import com.google.android.libraries.navigation.internal.connectivity.ScreenSize;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.layer.LayerViewModel;
import com.google.android.libraries.navigation.internal.layout.LayoutElement;
import com.google.android.libraries.navigation.internal.layout.ViewSpec;
import com.google.android.libraries.navigation.internal.guidanceres.NavDimens;
import com.google.android.libraries.navigation.internal.sizing.CardSizing;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Layout for a card view bound to a {@link PlaceCardViewModel}.
 */
public class PlaceCardLayout extends LayoutTemplate<PlaceCardViewModel> {
  /**
   * Spacing candidates for getAdaptiveSpacing, resolved against a context; spacingMedium and
   * spacingMediumAlt both hold 8 but serve different branches.
   */
  private static final Dimension spacingXLarge = ConstantDimension.of(12.0);
  public static final Dimension spacingMedium = ConstantDimension.of(8.0);
  private static final Dimension spacingMediumAlt = ConstantDimension.of(8.0);
  public static final Dimension spacingSmall = ConstantDimension.of(2.0);
  /**
   * Shared by every instance; buildLayout attaches the first when SubtitleProvider's value holds
   * and the second otherwise.
   */
  private static final LayoutProperty.PreDrawCallback onPreDrawFirst = new SubtitlePreDrawCallback();
  private static final LayoutProperty.PreDrawCallback onPreDrawSecond = new DefaultPreDrawCallback();
  /**
   * One binding reused as the bottom margin of every section except the zero-size view and the
   * trailing view.
   */
  private static final ContextBinding<PlaceCardViewModel, Integer> bottomMarginProvider = BottomMarginBinding.INSTANCE;
  /**
   * The start flag drives the top margin and end padding, and the end flag drives the zero-size
   * view's visibility.
   */
  private final Boolean hasStartPadding;
  private final Boolean hasEndPadding;

  public PlaceCardLayout(Boolean startPadding, Boolean endPadding) {
    super(startPadding, endPadding);
    hasStartPadding = startPadding;
    hasEndPadding = endPadding;
  }

  /**
   * Zero-width, zero-height view whose visibility follows the given value; buildLayout passes a
   * constant made from hasEndPadding.
   */
  private static ViewSpec<PlaceCardViewModel> buildVisibilityLayout(BoundValue<PlaceCardViewModel, Boolean> visibility) {
    return ViewBindings.view(new LayoutElement[]{VisibilityBindings.visibleWhen(visibility), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of(0.0)), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(0.0)), new ViewRendererFactory()});
  }

  private static LayoutElement<PlaceCardViewModel> buildSubtitleLayout() {
    // Row of CardSizing.rowHeight with a width binding of -1, holding a view bound to the model's
    // action through ActionProvider.
    return ViewBindings.container(new LayoutElement[]{ViewBindings.boundView(ActionProvider.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-1)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, CardSizing.rowHeight), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider)});
  }

  private static LayoutElement<PlaceCardViewModel> buildIconLayout() {
    // Has no height binding, unlike the row sections; visibility follows EventNameGetter and the
    // included LocalTimeMapper takes its model from EventStateGetter.
    return ViewBindings.container(new LayoutElement[]{VisibilityBindings.visibleWhen(EventNameGetter.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider), ViewBindings.include(new LocalTimeMapper(), EventStateGetter.INSTANCE)});
  }

  private static LayoutElement<PlaceCardViewModel> buildTitleLayout() {
    // The bottom margin depends on RatingProvider: the shared margin when the dark-wash value is
    // enabled and zero otherwise.
    return ViewBindings.container(new LayoutElement[]{VisibilityBindings.visibleWhen(EventAmountGetter.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, CardSizing.rowHeight), PropertyBinder2.conditional(RatingProvider.INSTANCE, PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, ConstantDimension.of(0.0))), ViewBindings.include(new LayerCardLayout(), LayerModelGetter.INSTANCE)});
  }

  private static LayoutElement<PlaceCardViewModel> buildActionLayout() {
    // Visibility follows hasRating through VisibilityProvider, while ContentProvider passes that
    // same rating to the included ControlBarSpec.
    return ViewBindings.container(new LayoutElement[]{VisibilityBindings.visibleWhen(VisibilityProvider.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, CardSizing.rowHeight), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider), ViewBindings.include(new ControlBarSpec(), ContentProvider.INSTANCE)});
  }

  private static LayoutElement<PlaceCardViewModel> buildFooterLayout() {
    // The outer container carries the visibility from EventLabelGetter and the shared margin, and
    // the inner one holds the included StrokeColor.
    return ViewBindings.container(new LayoutElement[]{VisibilityBindings.visibleWhen(EventLabelGetter.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider), ViewBindings.container(new LayoutElement[]{ViewBindings.include(new StrokeColor(), EventDetailGetter.INSTANCE)})});
  }

  private static LayoutElement<PlaceCardViewModel> buildContentLayout() {
    // Shown when hasHeaderValue holds, and the included toolbar takes the header title as its
    // model along with its own gravity binding.
    return ViewBindings.container(new LayoutElement[]{VisibilityBindings.visibleWhen(AvailabilityProvider.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, CardSizing.rowHeight), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMarginProvider), ViewBindings.include(new ToolbarLayout(), TitleProvider.INSTANCE, new LayoutElement[]{PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, Integer.valueOf(8388613))})});
  }

  /**
   * Each has* check is true only when the show flag is set and the matching getter is non-null;
   * the && skips the getter when the flag is false.
   */
  public static Boolean hasAddress(PlaceCardViewModel card) {
    return card.showsAddress() && (card.getAddress() != null);
  }

  public static Boolean hasDarkWashVisibility(PlaceCardViewModel card) {
    return card.showsDarkWash() && (card.getDarkWash() != null);
  }

  public static Boolean hasRating(PlaceCardViewModel card) {
    return card.showsRating() && (card.getRating() != null);
  }

  public static Boolean hasDescription(PlaceCardViewModel card) {
    return card.showsDescription() && (card.getDescription() != null);
  }

  public static Boolean hasHeaderValue(PlaceCardViewModel card) {
    return card.showsHeader() && (card.getHeaderTitle() != null);
  }

  /**
   * The default margin and the default padding both delegate to getAdaptiveSpacing, so for one
   * context they take the same branch.
   */
  public static Integer getDefaultMargin(Context context) {
    return PlaceCardLayout.getAdaptiveSpacing(context);
  }

  public static Integer getDefaultPadding(Context context) {
    return PlaceCardLayout.getAdaptiveSpacing(context);
  }

  public static Boolean isAutoDetectEnabled(PlaceCardViewModel card) {
    // Unlike the has* checks, this reads the dark-wash value with no show flag or null test,
    // passing it through Checks.verify first.
    return Checks.verify(card.getDarkWash()).isEnabled();
  }

  /**
   * Width is checked first, then screen size: wide and large gives 8, wide and not large gives 12,
   * narrow and large gives 2, and narrow and not large gives 8, each resolved to a pixel offset.
   */
  private static Integer getAdaptiveSpacing(Context context) {
    boolean large = ScreenSize.isLarge(context);
    return (Integer) (CardSizing.isWide(context) ? (large ? spacingMedium.resolvePixelOffset(context) : spacingXLarge.resolvePixelOffset(context)) : (large ? spacingSmall.resolvePixelOffset(context) : spacingMediumAlt.resolvePixelOffset(context)));
  }

  public final Integer getTopMargin(Context context) {
    // Zero when the start flag is false; otherwise 4 when SpanBinding is enabled for the context
    // and 20 when it is not, resolved to pixels.
    return (Integer) (!hasStartPadding ? Integer.valueOf(0) : (SpanBinding.isEnabled(context) ? ConstantDimension.of(4.0).resolvePixelOffset(context) : ConstantDimension.of(20.0).resolvePixelOffset(context)));
  }

  @Override
  public final ViewSpec<PlaceCardViewModel> buildLayout() {
    // Children stack in argument order: the sections from buildActionLayout, buildIconLayout,
    // buildFooterLayout, buildVisibilityLayout, buildSubtitleLayout, buildContentLayout and
    // buildTitleLayout, then a trailing view. End padding is 8 when the start flag is set and 0
    // otherwise. The trailing view's height is the spacerHeight resource when
    // SpanBinding.matching(false) holds and 0 otherwise. The last conditional picks one
    // accessibility value when the model hides from accessibility and SpanBinding is disabled, and
    // the other value in all remaining cases.
    return ViewBindings.linearLayout(new LayoutElement[]{PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, Integer.valueOf(-1)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, Integer.valueOf(-1)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_TOP, new MarginProvider(this)), PropertyBinder2.bind(LayoutProperty.PADDING_END, hasStartPadding ? ConstantDimension.of(8.0) : ConstantDimension.of(0.0)), PropertyBinder2.conditional(SubtitleProvider.INSTANCE, PropertyBinder2.bind(LayoutProperty.ON_PRE_DRAW_CALLBACK, onPreDrawFirst), PropertyBinder2.bind(LayoutProperty.ON_PRE_DRAW_CALLBACK, onPreDrawSecond)), PropertyBinder2.bind(LayoutProperty.ORIENTATION, Integer.valueOf(1)), buildActionLayout(), buildIconLayout(), buildFooterLayout(), buildVisibilityLayout(ValueFactory.constant(hasEndPadding)), buildSubtitleLayout(), buildContentLayout(), buildTitleLayout(), ViewBindings.view(new LayoutElement[]{PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, Integer.valueOf(8388613)), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(0.0)), PropertyBinder2.conditional(SpanBinding.matching(false), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ButtonFactory.fromResource(NavDimens.spacerHeight)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of(0.0)))}), PropertyBinder2.conditional((ContextBinding<PlaceCardViewModel, Boolean>) (event, context) -> (event.hidesFromAccessibility() && !SpanBinding.isEnabled(context)), PropertyBinder2.bind(LayoutProperty.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(4)), PropertyBinder2.bind(LayoutProperty.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(0)))});
  }

  /**
   * Template for the section included by buildTitleLayout; it builds its view through
   * LayoutBindings.buildFabLayout with BundleResultGetter, default padding and a zero dimension,
   * then adds a layer-type binding of 1.
   */
  public static class LayerCardLayout extends LayoutTemplate<LayerViewModel> {

    @Override
    public final ViewSpec<LayerViewModel> buildLayout() {
      return (ViewSpec) LayoutBindings.buildFabLayout(BundleResultGetter.INSTANCE, true, true, null, null, ValueFactory.constant(LayoutBindings.getDefaultPadding()), ValueFactory.constant(ConstantDimension.of(0.0))).addProperties(new LayoutElement[]{PropertyBinder2.bind(LayoutProperty.LAYER_TYPE, Integer.valueOf(1))});
    }

    /** Returns the given model unchanged. */
    public static LayerViewModel identity(LayerViewModel model) {
      return model;
    }
  }
}
