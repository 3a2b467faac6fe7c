/*
 * Builds lane arrow color variants and the TurnArrowDrawables factory from Android resources and
 * fixed dimensions. defaultVariants reads colors from BoolRefs and hands them to createVariants,
 * which sizes each ArrowColors from ArrowDimensions and packs them into an ArrowVariants;
 * createDrawables converts fixed dimensions to pixels for the drawable factory.
 */
package com.google.android.libraries.navigation.internal.arrowstyles;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.ArrowDimensions;
import com.google.android.libraries.navigation.internal.arrows.TurnArrowDrawables;
import com.google.android.libraries.navigation.internal.arrows.TurnArrowDrawables.ArrowColors;
import com.google.android.libraries.navigation.internal.arrows.TurnArrowDrawables.ArrowVariants;
import com.google.android.libraries.navigation.internal.colors.BoolRefs;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.pictures.Feature2;
import com.google.android.libraries.navigation.internal.pictures.PictureRenderer;

/**
 * Creates turn arrow styles and drawables.
 *
 * @see TurnArrowDrawables
 */
public final class TurnArrowStyles {

  /** Creates the default variants of the turn arrows. */
  public static ArrowVariants defaultVariants(Context context) {
    Resources r = context.getResources();
    int primary = r.getColor(BoolRefs.arrowPrimary);
    int secondary = r.getColor(BoolRefs.arrowSecondary);
    // The tertiary, disabled primary and disabled tertiary colors read the same arrowPrimary
    // resource as the primary color.
    int tertiary = r.getColor(BoolRefs.arrowPrimary);
    int disabledPrimary = r.getColor(BoolRefs.arrowPrimary);
    int disabledSecondary = r.getColor(BoolRefs.arrowDisabledSecondary);
    int disabledTertiary = r.getColor(BoolRefs.arrowPrimary);
    return createVariants(
        context, primary, secondary, tertiary, disabledPrimary, disabledSecondary, disabledTertiary);
  }

  /**
   * Creates turn arrow variants based on the provided arrow colors for both enabled and disabled
   * states.
   */
  public static ArrowVariants createVariants(
      Context context,
      int enabledPrimary,
      int enabledSecondary,
      int enabledTertiary,
      int disabledPrimary,
      int disabledSecondary,
      int disabledTertiary) {
    Resources r = context.getResources();

    // All three ArrowColors share this width and height, so they differ only in color.
    int desiredArrowWidth = ArrowDimensions.width().toPixelSize(context);
    int desiredArrowHeight = ArrowDimensions.height().toPixelSize(context);

    ArrowColors colors =
        new ArrowColors(
            enabledPrimary,
            enabledSecondary,
            enabledTertiary,
            desiredArrowWidth,
            desiredArrowHeight);
    ArrowColors disabledColors =
        new ArrowColors(
            disabledPrimary,
            disabledSecondary,
            disabledTertiary,
            desiredArrowWidth,
            desiredArrowHeight);
    ArrowColors gray =
        ArrowColors.fromResources(
            r,
            BoolRefs.arrowPrimary,
            BoolRefs.arrowGraySecondary,
            BoolRefs.arrowPrimary,
            desiredArrowWidth,
            desiredArrowHeight);

    // By argument order, colors fills straightLeft, disabledColors fills straightRight and gray
    // fills both turn slots; the mirrored slots stay null, so getMirroredVariant on this result
    // returns null.
    return new ArrowVariants(colors, disabledColors, gray, gray, 8);
  }

  public static TurnArrowDrawables createDrawables(
      Context context, Feature2 pictureLoader, PictureRenderer renderer, boolean forOverview) {
    // TurnArrowDrawables sets its scale to size / 110, so a size of 37 pixels, for example,
    // multiplies each picture's width and height by about 0.336.
    int size = ConstantDimension.of(110f / 3).toPixelSize(context);
    // Passed as the constructor's strokeColor, which getIcon uses as the tick icon's width;
    // strokeSpace likewise becomes its height.
    int strokeColor = ConstantDimension.of(4f / 3).toPixelSize(context);
    int strokeSpace = ConstantDimension.of(6).toPixelSize(context);
    // The last argument is false, so each ArrowShape's default picture resource and ratio are
    // used.
    return new TurnArrowDrawables(pictureLoader, renderer, size, strokeColor, strokeSpace, false);
  }
}
