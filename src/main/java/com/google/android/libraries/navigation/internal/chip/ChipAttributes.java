/*
 * Static factories that each bind one ChipStyleAttribute to a caller-supplied color, dimension or
 * drawable binding through PropertyBinder2, returning a ViewProperty usable with any ViewModel2
 * type. Colors go through bindColor, sizes and paddings through bindDimension, and the icon
 * through bindDrawable. Every method passes the same static converter, a Content visitor built
 * from ValueResolver.DEFAULT. Each call builds a fresh ViewProperty, and the class holds no other
 * state.
 */
package com.google.android.libraries.navigation.internal.chip;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.resolver.ValueResolver;
import com.google.android.libraries.navigation.internal.view.ViewProperty;

/** Collection of Curvular binders for ChipStyle. */
public final class ChipAttributes {
  /**
   * Built once when the class loads and passed to every binder below, so replacing it changes how
   * all chip attributes are bound.
   */
  private static final BindingVisitor converter = new Content(ValueResolver.DEFAULT);

  /**
   * Binder for {@link ChipStyleAttribute#CHIP_BACKGROUND_COLOR}.
   */
  public static <T extends ViewModel2> ViewProperty<T> chipBackgroundColor(ColorSource color) {
    // T appears only in the return type, so the call site fixes it, and one method serves any
    // ViewModel2.
    return PropertyBinder2.bindColor(ChipStyleAttribute.CHIP_BACKGROUND_COLOR, color, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_ICON_SIZE}. */
  public static <T extends ViewModel2> ViewProperty<T> chipIconSize(Dimension size) {
    // The dimension binders here and below differ only in the attribute key; they share
    // bindDimension and the converter.
    return PropertyBinder2.bindDimension(ChipStyleAttribute.CHIP_ICON_SIZE, size, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_MIN_HEIGHT}. */
  public static <T extends ViewModel2> ViewProperty<T> chipMinHeight(Dimension size) {
    return PropertyBinder2.bindDimension(ChipStyleAttribute.CHIP_MIN_HEIGHT, size, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_STROKE_COLOR}. */
  public static <T extends ViewModel2> ViewProperty<T> chipStrokeColor(ColorSource color) {
    return PropertyBinder2.bindColor(ChipStyleAttribute.CHIP_STROKE_COLOR, color, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_CORNER_RADIUS}. */
  public static <T extends ViewModel2> ViewProperty<T> chipCornerRadius(Dimension size) {
    return PropertyBinder2.bindDimension(ChipStyleAttribute.CHIP_CORNER_RADIUS, size, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_ICON_TINT}. */
  public static <T extends ViewModel2> ViewProperty<T> chipIconTint(ColorSource color) {
    return PropertyBinder2.bindColor(ChipStyleAttribute.CHIP_ICON_TINT, color, converter);
  }

  /** Binder for {@link ChipStyleAttribute#RIPPLE_COLOR}. */
  public static <T extends ViewModel2> ViewProperty<T> rippleColor(ColorSource color) {
    return PropertyBinder2.bindColor(ChipStyleAttribute.RIPPLE_COLOR, color, converter);
  }

  /** Binder for {@link ChipStyleAttribute#CHIP_STROKE_WIDTH}. */
  public static <T extends ViewModel2> ViewProperty<T> chipStrokeWidth(Dimension width) {
    return PropertyBinder2.bindDimension(ChipStyleAttribute.CHIP_STROKE_WIDTH, width, converter);
  }

  /**
   * Binder for {@link ChipStyleAttribute#CHIP_ICON}.
   */
  @Deprecated
  public static <T extends ViewModel2> ViewProperty<T> chipIcon(
      ContextBinding<T, ? extends DrawableProvider> drawableProvider) {
    // Unlike the other binders, this one takes a ContextBinding parameterized by the view model
    // type T instead of a plain ColorSource or Dimension value.
    return PropertyBinder2.bindDrawable(ChipStyleAttribute.CHIP_ICON, drawableProvider, converter);
  }

  /** Binder for {@link ChipStyleAttribute#ICON_START_PADDING}. */
  public static <T extends ViewModel2> ViewProperty<T> iconStartPadding(Dimension size) {
    return PropertyBinder2.bindDimension(ChipStyleAttribute.ICON_START_PADDING, size, converter);
  }

  /** Binder for {@link ChipStyleAttribute#TEXT_END_PADDING}. */
  public static <T extends ViewModel2> ViewProperty<T> textEndPadding(Dimension size) {
    return PropertyBinder2.bindDimension(ChipStyleAttribute.TEXT_END_PADDING, size, converter);
  }

  /** Binder for {@link ChipStyleAttribute#TEXT_START_PADDING}. */
  public static <T extends ViewModel2> ViewProperty<T> textStartPadding(Dimension size) {
    // Text start and end padding are separate attributes, so a caller wanting both sides set makes
    // both calls.
    return PropertyBinder2.bindDimension(ChipStyleAttribute.TEXT_START_PADDING, size, converter);
  }
}
